/*
 * Runs from a task's bottom menu. It closes the menu, then builds a FavoriteController from the
 * fragment's context and child fragment manager and adds a favorite made of the task's name and
 * magnet link.
 */
package app.downloader.coroutine;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.download.TaskDownloader;
import app.downloader.coroutine2.FavoriteController;
import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowTaskDetailsAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    @Override
    public final Object invoke() {
        // The dialog closes before the context is required, so if the fragment is detached the
        // menu is gone before requireContext throws.
        dialog.dismiss();
        // requireContext throws IllegalStateException when the fragment has no context.
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FragmentManager fragmentManager = owner.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FavoriteController controller = new FavoriteController(context, fragmentManager);
        // The magnet link is computed by the task at call time, not stored in this action.
        controller.addFavorite(task.taskName, task.getMagnetLink());
        return Unit.INSTANCE;
    }

    public ShowTaskDetailsAction(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }
}
