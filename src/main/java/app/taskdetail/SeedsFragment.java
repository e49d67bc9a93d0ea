/*
 * Lists the web seed URLs of one download task and lets the user copy or remove them or add a new
 * one. initView sets up the list, takes the fragment-scoped view model and observes its tags data
 * before anything else. It then finds the task whose key equals the taskId argument. If that task
 * is not marked isXunleiTask, it starts URL polling unless polling is already running, wires a
 * per-item menu and hooks up the add button. A marked task gets an unsupported state and a
 * disabled button instead.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener3;
import app.adapter.UrlSeedsAdapter;
import app.binding.SeedListBaseBinding;
import app.download.TaskDownloader;
import decoration.DividerDecoration;
import app.torrent.TorrentUtils;
import app.torrent2.TaskManager;
import app.ui.handlers.TorrentParseObserver;
import app.viewmodel.DownloadStateViewModel;
import app.viewmodel.TaskSeedsUrlObserver;
import app.ui.dialog.MenuDialog;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.binding.BaseBindingAdapter;
import ui.binding.BaseBindingFragment;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;

public final class SeedsFragment extends BaseBindingFragment<SeedListBaseBinding> {
    public static final int initialCount;
    public DownloadStateViewModel viewModel;
    public final UrlSeedsAdapter seedAdapter = new UrlSeedsAdapter();

    static {
        initialCount = 0;
    }

    /**
     * Same spacing as the other detail lists, except includeLast is false, so no gap follows the
     * last URL. It uses 15 dp vertically and 10 dp horizontally, each as dp times system density
     * plus 0.5, truncated; for example, 15 dp at density 3 gives 45.5, so 45 px.
     */
    public static final class SeedsDecoration extends Lambda implements Function1 {
        public static final SeedsDecoration INSTANCE = new SeedsDecoration();

        @Override
        public final Object invoke(Object obj) {
            DividerDecoration dividerDecoration = (DividerDecoration) obj;
            Intrinsics.checkNotNullParameter(dividerDecoration, "$this$verticalItemDecoration");
            dividerDecoration.includeFirst = true;
            dividerDecoration.includeLast = false;
            float f = Resources.getSystem().getDisplayMetrics().density;
            dividerDecoration.topSpacing = (int) ((f * 15.0f) + 0.5f);
            dividerDecoration.bottomSpacing = (int) ((15.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            dividerDecoration.leftSpacing = (int) ((f * 10.0f) + 0.5f);
            dividerDecoration.rightSpacing = (int) ((10.0f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
            return Unit.INSTANCE;
        }

        public SeedsDecoration() {
            super(1);
        }
    }

    public SeedsFragment() {
        super(R.layout.fragment_url_seeds);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void initView(Context context) {
        ((SeedListBaseBinding) getBinding()).rvSeeds.setAdapter(this.seedAdapter);
        RecyclerView recyclerView = ((SeedListBaseBinding) getBinding()).rvSeeds;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvSeeds");
        TorrentUtils.addDividerDecoration(recyclerView, SeedsDecoration.INSTANCE);
        DownloadStateViewModel it = new ViewModelProvider(this).get(DownloadStateViewModel.class);
        this.viewModel = it;
        if (it != null) {
            // The tags observer is registered even when the arguments or the task turn out to be
            // missing, since this runs before those checks.
            it.tags.observe(getViewLifecycleOwner(), new TorrentParseObserver(3, this));
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("taskId");
                if (string != null) {
                    // Linear search over the task manager's sorted tasks. The first task whose key
                    // equals the argument wins, and next ends as null when none match.
                    Iterator<TaskDownloader> it2 = TaskManager.InstanceHolder.getInstance().getSortedTasks().iterator();
                    TaskDownloader next;
                    while (true) {
                        if (it2.hasNext()) {
                            next = it2.next();
                            if (Intrinsics.areEqual(next.taskKey, string)) {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    // Copied into a final local so the menu listener class below can capture it.
                    final TaskDownloader task = next;
                    if (task != null) {
                        // Marked tasks stop here: the state layout shows the unsupported text, the
                        // add button is dimmed to half opacity and disabled, and neither polling
                        // nor the item menu is set up.
                        if (task.isXunleiTask) {
                            StateLayout stateLayout = ((SeedListBaseBinding) getBinding()).stateLayout;
                            Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                            StateLayout.switchState(stateLayout, R.string.current_task_not_support_seeds_url);
                            ((SeedListBaseBinding) getBinding()).addButton.setAlpha(0.5f);
                            ((SeedListBaseBinding) getBinding()).addButton.setEnabled(false);
                            return;
                        }
                        DownloadStateViewModel downloadStateViewModel = this.viewModel;
                        if (downloadStateViewModel != null) {
                            String taskKey = task.taskKey;
                            Intrinsics.checkNotNullParameter(taskKey, "taskId");
                            // Polling starts only if the view model is not already polling, keyed
                            // by the found task's key, which equals the argument it was matched
                            // against.
                            if (!downloadStateViewModel.isPolling()) {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(downloadStateViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new TaskSeedsUrlObserver(taskKey, downloadStateViewModel).run(scope, completion));
                            }

                            // Opens the copy / delete menu for a clicked seed URL
                            final class SeedMenuClickListener extends Lambda implements Function3 {
                                @Override
                                public final Object invoke(Object obj, Object obj2, Object obj3) {
                                    ((Number) obj).intValue();
                                    // The three arguments are the item position, the URL and its
                                    // view holder; only the URL is used, while the position and
                                    // holder are read or null-checked and then ignored.
                                    String url = (String) obj2;
                                    BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder) obj3;
                                    Intrinsics.checkNotNullParameter(url, "item");
                                    Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 2>");
                                    Fragment fragment = SeedsFragment.this;
                                    Context requireContext = fragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                    // A new dialog is built on every click, with item ids 1 to 3
                                    // for the copy, delete and cancel entries.
                                    MenuDialog menuDialog = new MenuDialog(requireContext);
                                    menuDialog.setTitle("菜单");
                                    MenuDialog.addMenuItem(menuDialog, 1, "复制镜像链接");
                                    MenuDialog.addMenuItem(menuDialog, 2, "删除镜像链接");
                                    MenuDialog.addMenuItem(menuDialog, 3, "取消");
                                    // The item filter receives the dialog, the clicked URL and the
                                    // task, so each menu instance acts on exactly the URL that was
                                    // tapped.
                                    menuDialog.itemFilter = new TorrentUrlMenuAction(menuDialog, url, task);
                                    menuDialog.show();
                                    return Unit.INSTANCE;
                                }

                                public SeedMenuClickListener() {
                                    super(3);
                                }
                            }
                            this.seedAdapter.onClickObserver(new SeedMenuClickListener());
                            ((SeedListBaseBinding) getBinding()).addButton.setOnClickListener(new ActionClickListener3(this, task, 1));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Without a matching task, or without arguments or a taskId below, the method
                    // returns with only the list, its spacing and the tags observer set up.
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
