/*
 * Lists the trackers of one download task. initView attaches the tracker adapter and spacing and
 * shows an empty message. If the arguments hold a task id, it takes the fragment-scoped view model
 * and starts a tracker polling coroutine on the IO dispatcher unless one is already running. It
 * then feeds the view model's subtitles data to a list update observer bound to this fragment.
 * Without a task id the empty message stays and no view model is obtained.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrackerAdapter;
import app.binding.ListStateBinding;
import decoration.DividerDecoration;
import app.torrent.TorrentUtils;
import app.ui.handlers.ListUpdateObserver;
import app.viewmodel.DownloadStateViewModel;
import app.viewmodel.TaskTrackersObserveCoroutine;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BaseBindingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class TrackersFragment extends BaseBindingFragment<ListStateBinding> {
    public static final int initialCount;
    public DownloadStateViewModel viewModel;
    /**
     * Built once per fragment instance and reattached on each initView.
     */
    public final TrackerAdapter trackerAdapter = new TrackerAdapter();

    static {
        initialCount = 0;
    }

    /**
     * Divider spacing with gaps before the first and after the last tracker: 15 dp top and bottom,
     * 10 dp left and right. Each value is converted as dp times system density plus 0.5, then
     * truncated; at density 1.5, 15 dp gives 23.0, so 23 px, and 10 dp gives 15.5, so 15 px.
     */
    public static final class TrackersDecoration extends Lambda implements Function1 {
        public static final TrackersDecoration INSTANCE = new TrackersDecoration();

        @Override
        public final Object invoke(Object obj) {
            DividerDecoration dividerDecoration = (DividerDecoration) obj;
            Intrinsics.checkNotNullParameter(dividerDecoration, "$this$verticalItemDecoration");
            dividerDecoration.includeFirst = true;
            dividerDecoration.includeLast = true;
            float f = Resources.getSystem().getDisplayMetrics().density;
            dividerDecoration.topSpacing = (int) ((f * 15.0f) + 0.5f);
            dividerDecoration.bottomSpacing = (int) ((15.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            dividerDecoration.leftSpacing = (int) ((f * 10.0f) + 0.5f);
            dividerDecoration.rightSpacing = (int) ((10.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            return Unit.INSTANCE;
        }

        public TrackersDecoration() {
            super(1);
        }
    }

    public TrackersFragment() {
        super(R.layout.fragment_task_detail_trackers);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initView(Context context) {
        ((ListStateBinding) getBinding()).rvTrackers.setAdapter(this.trackerAdapter);
        RecyclerView recyclerView = ((ListStateBinding) getBinding()).rvTrackers;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTrackers");
        TorrentUtils.addDividerDecoration(recyclerView, TrackersDecoration.INSTANCE);
        StateLayout stateLayout = ((ListStateBinding) getBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
        // This message is in place before any tracker data arrives.
        stateLayout.showError("当前种子没有可用跟踪器", null);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("taskId");
            if (string != null) {
                // ViewModelProvider(this) scopes the view model to this fragment, so it survives
                // view recreation and keeps its polling state.
                DownloadStateViewModel it = new ViewModelProvider(this).get(DownloadStateViewModel.class);
                this.viewModel = it;
                if (it != null) {
                    // The isPolling check keeps a recreated view from launching a second
                    // coroutine; the coroutine it starts runs in the view model's scope and is
                    // cancelled when that scope is cleared.
                    if (!it.isPolling()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(it), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new TaskTrackersObserveCoroutine(string, it).run(scope, completion));
                    }
                    DownloadStateViewModel downloadStateViewModel = this.viewModel;
                    if (downloadStateViewModel != null) {
                        // The observer is tied to this fragment's view lifecycle and is removed when
                        // the view is destroyed.
                        downloadStateViewModel.subtitles.observe(getViewLifecycleOwner(), new ListUpdateObserver(4, this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
