/*
 * Routes a click by action code to one of six behaviours: finishing the article screen, dismissing
 * the battery-optimization or task-move dialog, toggling the video controller's lock, hiding the
 * track-selection view, or spinning a view before dismissing a bottom menu. owner is cast to the
 * type each branch needs, and only the task-move branch runs a stored callback.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog.BatteryOptimizationDialog;
import app.dialog.TaskMoveDialog;
import app.player.StandardVideoController;
import app.player.cover.TrackSelectionView;
import app.ui.dialog.BottomMenuDialog;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickRouter implements View.OnClickListener {
    /**
     * 0 to 4 choose the named branches; any other value, such as 5, runs the bottom-menu default
     * branch.
     */
    public final int action;
    public final Object owner;

    public ViewClickRouter(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.owner;
                int initMarker = ArticleDetailActivity.initMarker;
                Intrinsics.checkNotNullParameter(articleDetailActivity, "this$0");
                articleDetailActivity.finish();
                break;
            case 1:
                BatteryOptimizationDialog batteryOptimizationDialog = (BatteryOptimizationDialog) this.owner;
                int dialogType = BatteryOptimizationDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(batteryOptimizationDialog, "this$0");
                batteryOptimizationDialog.dismiss();
                break;
            case 2:
                final TaskMoveDialog taskMoveDialog = (TaskMoveDialog) this.owner;
                // onFinished runs, when set, before the dialog is dismissed.
                Function0<Unit> onFinished = taskMoveDialog.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                taskMoveDialog.dismiss();
                break;
            case 3:
                final StandardVideoController standardVideoController = (StandardVideoController) this.owner;
                int controllerMode = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(standardVideoController, "this$0");
                // Flips the lock from its current state, so two clicks return it to where it
                // started.
                standardVideoController.setLocked(!standardVideoController.isLocked());
                break;
            case 4:
                final TrackSelectionView trackSelectionView = (TrackSelectionView) this.owner;
                int trackValue = TrackSelectionView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(trackSelectionView, "this$0");
                // Hides the track list with View.GONE (8), which removes it from layout rather
                // than just making it invisible.
                trackSelectionView.setVisibility(8);
                break;
            default:
                final BottomMenuDialog bottomMenuDialog = (BottomMenuDialog) this.owner;
                int menuTheme = BottomMenuDialog.DEFAULT_THEME2;
                Intrinsics.checkNotNullParameter(bottomMenuDialog, "this$0");
                // Same spin-then-dismiss sequence as the other routers: clicks are turned off
                // during the 300 ms counter-clockwise turn, the background goes transparent, and
                // dismiss runs only from the end action.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L)
                        .withEndAction(() -> bottomMenuDialog.dismiss());
                break;
        }
    }
}
