/*
 * Fills a snapshot list for one download task. initView attaches the adapter and its spacing, gets
 * a NavigationViewModel scoped to this fragment and observes its navigations before any load
 * begins. It then finds the task by "taskId" and takes one of three paths. Seeding or finished
 * tasks launch CreateSnapshotsCoroutine on the IO dispatcher in the view model's scope. Other
 * local-file tasks start SnapshotsLoadCoroutine with the torrent's v1 hash and a
 * NavigationLoadErrorHandler. A blank id, a missing task or an empty hash shows the not-available
 * state instead.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;

import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SnapshotAdapter;
import app.binding.SnapshotsBaseBinding;
import app.download.TaskDownloader;
import app.torrent.TorrentUtils;
import app.torrent2.TaskManager;
import app.ui.handlers.LiveDataObserver;
import app.viewmodel.CreateSnapshotsCoroutine;
import app.viewmodel.NavigationLoadErrorHandler;
import app.viewmodel.NavigationViewModel;
import app.viewmodel.SnapshotsLoadCoroutineKt;

import com.drake.net.scope.NetCoroutineScope;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.swig.info_hash_t;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.sha1_hash;
import org.libtorrent4j.swig.torrent_info;

import torrent.TorrentStatus;

import ui.binding.BaseBindingFragment;

/**
 * Shows the snapshots of a task.
 * <p>
 * For a seeding or finished task the snapshots are generated locally; for a local
 * torrent file they are loaded by the torrent's v1 info hash. Otherwise an empty
 * state is shown.
 */
public final class SnapshotsFragment extends BaseBindingFragment<SnapshotsBaseBinding> {
    public static final int defaultValue = 0;
    public static final int STABLE;
    /**
     * Built once per fragment instance and attached again in each initView.
     */
    public final SnapshotAdapter adapter;
    /**
     * Set at the start of initView, and read by both load paths.
     */
    public NavigationViewModel viewModel;

    static {
        STABLE = 0;
    }

    public SnapshotsFragment() {
        super(R.layout.fragment_snapshots);
        this.adapter = new SnapshotAdapter();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NotifyDataSetChanged"})
    public final void initView(Context context) {
        ((SnapshotsBaseBinding) getBinding()).rvSnapshots.setAdapter(adapter);
        RecyclerView rvSnapshots = ((SnapshotsBaseBinding) getBinding()).rvSnapshots;
        Intrinsics.checkNotNullExpressionValue(rvSnapshots, "binding.rvSnapshots");
        TorrentUtils.addDividerDecoration(rvSnapshots, SnapshotItemDecoration.INSTANCE);

        // Obtained before the arguments are checked, so the observer is attached on every path.
        NavigationViewModel model = (new ViewModelProvider(this)).get(NavigationViewModel.class);
        viewModel = model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (null);
        }
        // Fills the snapshot list once the data arrives.
        model.navigations.observe(getViewLifecycleOwner(), new LiveDataObserver(3, this));

        BaseBundle arguments = getArguments();
        // Without arguments the method returns before any state switch.
        if (arguments == null) {
            return;
        }
        String id = arguments.getString("taskId");
        // A blank id counts as missing, so an id made only of spaces also shows the not-available
        // state.
        if ((id == null || StringsKt.isBlank(id))) {
            StateLayout stateLayout = ((SnapshotsBaseBinding) getBinding()).stateLayout;
            Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
            StateLayout.switchState(stateLayout, R.string.snapshots_not_yet_available);
            return;
        }
        // Look up the task with the given id.
        final Lazy component = TaskManager.lazyInstance;
        // Uses the same linear scan as CommentsFragment: the first task whose taskKey equals id
        // wins, and no match leaves task null.
        Iterator<TaskDownloader> iterator = TaskManager.InstanceHolder.getInstance().getSortedTasks().iterator();
        TaskDownloader task = null;
        while (iterator.hasNext()) {
            TaskDownloader candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.taskKey, id)) {
                task = candidate;
                break;
            }
        }
        if (task != null) {
            TorrentStatus.State status = task.getStatus();
            // Only these two states take the local generation path. Any other status falls through
            // to the info hash check.
            if (status == TorrentStatus.State.SEEDING || status == TorrentStatus.State.FINISHED) {
                ((SnapshotsBaseBinding) getBinding()).stateLayout.showLoading(getString(R.string.generating_screenshots));
                NavigationViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw (null);
                }
                Intrinsics.checkNotNullParameter(id, "taskId");
                // Runs on Dispatchers.IO inside the view model's scope, so the work is tied to the
                // view model rather than to the view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new CreateSnapshotsCoroutine(viewModel, id).run(completion));
                return;
            }
            // Only a local torrent file has an info hash to load snapshots with.
            String infoHash = "";
            if (task.isLocalFile) {
                TorrentInfo torrentInfo = task.torrentInfo;
                // A local-file task is expected to have torrentInfo. A null one throws in the same
                // way as an unset Kotlin lateinit property.
                if (torrentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("torrentInfo");
                    throw (null);
                }
                torrent_info ti = torrentInfo.swig();
                info_hash_t infoHashes = ti.info_hashes();
                sha1_hash v1 = infoHashes.getV1();
                // The v1 part of the info hashes is a SHA-1 value, so its 20 bytes become 40 hex
                // characters.
                infoHash = new Sha1Hash(v1).toHex();
                Intrinsics.checkNotNullExpressionValue(infoHash, "torrentInfo.infoHashes().v1.toHex()");
            }
            if (!StringsKt.isBlank(infoHash)) {
                ((SnapshotsBaseBinding) getBinding()).stateLayout.showLoading(null);
                NavigationViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw (null);
                }
                final String hash = infoHash;
                // scopeNetLife starts the load tied to the view model on the IO dispatcher and
                // returns the scope used for error handling.
                NetCoroutineScope requestAndroidScope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), (scope, completion) -> SnapshotsLoadCoroutineKt.SnapshotsLoadCoroutine(scope, hash, viewModel, completion));
                final NavigationViewModel nav = viewModel;
                // Installs NavigationLoadErrorHandler as this scope's catchBlock for the same view
                // model.
                requestAndroidScope.catchBlock = new NavigationLoadErrorHandler(nav);
                return;
            }
        }
        // Reached when no task matches the id, or when a task that is not seeding or finished
        // yields no hash.
        StateLayout stateLayout = ((SnapshotsBaseBinding) getBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
        StateLayout.switchState(stateLayout, R.string.snapshots_not_yet_available);
    }
}
