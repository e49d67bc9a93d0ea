/*
 * Routes one click to one of eight actions, chosen by an integer type and applied to a target cast
 * to the needed class. Type 0 passes an article's stored VideoInfo to its item action. Types 1 and
 * 2 close activities and type 3 dismisses a dialog. Types 4 and 5 spin the clicked view and then
 * dismiss a dialog or run a DispatchRunnable. Type 6 toggles playback, and any other value hides a
 * title component. A wrong type and target pairing fails with ClassCastException on click.
 */
package app.ui.handlers;

import android.view.View;

import app.dialog.AddWebNavigationDialog;
import app.dialog.ResourceConfirmDialog;
import app.model.VideoInfo;
import app.net.DispatchRunnable;
import app.player.cover.ControlView;
import app.player.cover.TitleComponent;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.MessagesActivity;
import com.jason.downloader.ui.activity.PictureSelectActivity;
import com.jason.player.activity.VideoPlayActivity;
import kotlin.jvm.internal.Intrinsics;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Every value outside 0..6 selects the default branch, which hides a TitleComponent.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ArticleDetailActivity articleActivity = (ArticleDetailActivity) target;
                int articleState = ArticleDetailActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(articleActivity, "this$0");
                VideoInfo community = articleActivity.community;
                // If community is unset, the click throws UninitializedPropertyAccessException
                // instead of acting.
                if (community != null) {
                    // Passes null first and false last, with the title, cover URL and description
                    // from the stored VideoInfo in between.
                    articleActivity.onItemAction(
                            null,
                            community.title,
                            community.coverUrl,
                            community.description,
                            false
                    );
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("community");
                }
                break;

            case 1:
                MessagesActivity messagesActivity =
                        (MessagesActivity) target;
                int messagesIndex = MessagesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(messagesActivity,
                        "this$0");
                messagesActivity.finish();
                break;

            case 2:
                PictureSelectActivity activitySelect =
                        (PictureSelectActivity) target;
                int selectPosition =
                        PictureSelectActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activitySelect, "this$0");
                activitySelect.finish();
                break;

            case 3:
                AddWebNavigationDialog navigationDialog = (AddWebNavigationDialog) target;
                int navigationRequestId = AddWebNavigationDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(navigationDialog, "this$0");
                navigationDialog.dismiss();
                break;

            case 4:
                ResourceConfirmDialog confirmDialog = (ResourceConfirmDialog) target;
                int confirmRequestId = ResourceConfirmDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // Clicks are disabled and the background made transparent before the 300 ms spin,
                // so a second tap cannot start another animation or dismiss twice.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate()
                        .rotationBy(-360.0f)
                        .setDuration(300L)
                        .withEndAction(() -> confirmDialog.dismiss());
                break;

            case 5:
                VideoPlayActivity playActivity =
                        (VideoPlayActivity) target;
                int playValue = VideoPlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                // Same spin as type 4, but at its end a DispatchRunnable with code 2 runs against
                // the play activity instead of a dismiss.
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate()
                        .rotationBy(-360.0f)
                        .setDuration(300L)
                        .withEndAction(new DispatchRunnable(2, playActivity));
                break;

            case 6:
                ControlView controlView =
                        (ControlView) target;
                int controlMode = ControlView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(controlView, "this$0");
                ControlWrapper wrapper = controlView.wrapper;
                // If the control wrapper is unset, the tap throws
                // UninitializedPropertyAccessException rather than being ignored.
                if (wrapper != null) {
                    wrapper.togglePlay();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                }
                break;

            default:
                TitleComponent titleComponent = (TitleComponent) target;
                int titleId = TitleComponent.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(titleComponent, "this$0");
                // 8 is View.GONE, so the title component also stops taking layout space.
                titleComponent.setVisibility(8);
                break;
        }
    }
}
