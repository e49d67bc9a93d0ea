/*
 * Shows piece information for one download task. initView first shows an empty message. If the
 * arguments carry a task id, it takes the fragment-scoped view model and starts a polling
 * coroutine on the IO dispatcher unless one is already running. It then observes the view model's
 * detail data through an action observer bound to this fragment.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PiecesBinding;
import app.viewmodel.DownloadStateViewModel;
import app.viewmodel.TaskPiecesObserver;
import app.ui.handlers.ActionObserver;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class PiecesFragment extends BaseBindingFragment<PiecesBinding> {
    public static final int initialCount;
    public DownloadStateViewModel viewModel;

    static {
        initialCount = 0;
    }

    public PiecesFragment() {
        super(R.layout.fragment_task_detail_pieces);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initView(Context context) {
        StateLayout stateLayout = ((PiecesBinding) getBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
        stateLayout.showError("暂无区块信息", null);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("taskId");
            if (string != null) {
                DownloadStateViewModel it = new ViewModelProvider(this).get(DownloadStateViewModel.class);
                this.viewModel = it;
                if (it != null) {
                    // Skipped when the view model is already polling, so recreating the view does
                    // not add a second coroutine; the coroutine runs in the view model's scope and
                    // ends when that scope is cleared.
                    if (!it.isPolling()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(it), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new TaskPiecesObserver(string, it).run(scope, completion));
                    }
                    DownloadStateViewModel downloadStateViewModel = this.viewModel;
                    if (downloadStateViewModel != null) {
                        // Observed with the view lifecycle owner, so the observer is dropped when
                        // the view is destroyed rather than when the fragment is.
                        downloadStateViewModel.detail.observe(getViewLifecycleOwner(), new ActionObserver(4, this));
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
