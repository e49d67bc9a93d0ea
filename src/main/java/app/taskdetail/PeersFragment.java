/*
 * Shows the connected peers of one download task in a list. initView attaches the adapter and
 * spacing and shows an empty message. It then reads the task id from the arguments, takes the
 * fragment-scoped view model and starts a background polling coroutine unless one is already
 * running. Finally it observes the view model's chapters data through a dispatch observer bound to
 * this fragment. Without arguments or a task id it stops after the empty message, and no view
 * model is obtained.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PeerAdapter;
import app.binding.RecyclerStateBinding;
import app.torrent.TorrentUtils;
import app.ui.handlers.DispatchObserver;
import app.viewmodel.DownloadStateViewModel;
import app.viewmodel.TaskDetailPeersObserver;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BaseBindingFragment;
import decoration.DividerDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class PeersFragment extends BaseBindingFragment<RecyclerStateBinding> {
    public static final int initialCount;
    public DownloadStateViewModel viewModel;
    /**
     * Created with the fragment, so the same adapter is reattached each time the view is rebuilt.
     */
    public final PeerAdapter peerAdapter = new PeerAdapter();

    static {
        initialCount = 0;
    }

    /**
     * Spacing setup for the peer list: gaps before the first and after the last item, 15 dp top
     * and bottom, 10 dp left and right. Each dp value becomes pixels as dp times density plus 0.5,
     * truncated; at density 2.75, 15 dp gives 41.75, so 41 px, and 10 dp gives 28.0, so 28 px.
     */
    public static final class PeersDecoration extends Lambda implements Function1 {
        public static final PeersDecoration INSTANCE = new PeersDecoration();

        @Override
        public final Object invoke(Object obj) {
            DividerDecoration dividerDecoration = (DividerDecoration) obj;
            Intrinsics.checkNotNullParameter(dividerDecoration, "$this$verticalItemDecoration");
            dividerDecoration.includeFirst = true;
            dividerDecoration.includeLast = true;
            // Density comes from the system display metrics, not from the fragment's own
            // resources.
            float f = Resources.getSystem().getDisplayMetrics().density;
            dividerDecoration.topSpacing = (int) ((f * 15.0f) + 0.5f);
            dividerDecoration.bottomSpacing = (int) ((15.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            dividerDecoration.leftSpacing = (int) ((f * 10.0f) + 0.5f);
            dividerDecoration.rightSpacing = (int) ((10.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            return Unit.INSTANCE;
        }

        public PeersDecoration() {
            super(1);
        }
    }

    public PeersFragment() {
        super(R.layout.fragment_task_detail_peers);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initView(Context context) {
        ((RecyclerStateBinding) getBinding()).rvPeers.setAdapter(this.peerAdapter);
        RecyclerView recyclerView = ((RecyclerStateBinding) getBinding()).rvPeers;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPeers");
        TorrentUtils.addDividerDecoration(recyclerView, PeersDecoration.INSTANCE);
        StateLayout stateLayout = ((RecyclerStateBinding) getBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
        // The empty message is set before any data arrives, and it is the only state shown if the
        // arguments carry no task id.
        stateLayout.showError("当前种子还没有连接到任何用户", null);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("taskId");
            if (string != null) {
                DownloadStateViewModel it = new ViewModelProvider(this).get(DownloadStateViewModel.class);
                this.viewModel = it;
                if (it != null) {
                    // The view model can outlive the view, so this guard keeps a rebuilt view from
                    // starting a second polling coroutine.
                    if (!it.isPolling()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(it), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new TaskDetailPeersObserver(string, it).run(scope, completion));
                    }
                    DownloadStateViewModel downloadStateViewModel = this.viewModel;
                    if (downloadStateViewModel != null) {
                        // The observer is tied to this fragment's view lifecycle and is removed
                        // when the view is destroyed.
                        downloadStateViewModel.chapters.observe(getViewLifecycleOwner(), new DispatchObserver(5, this));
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
