/*
 * Runs one of seven click behaviours, chosen by the action code given at construction, and casts
 * owner to the type that branch needs. The behaviours are starting PictureViewerActivity with an
 * article's category as URL, finishing the local-videos screen, unchecking all torrent entries,
 * spinning a view before dismissing one of two dialogs, hiding the video controller and showing
 * its title components, or hiding the player error view and asking for a replay. The router keeps
 * no state beyond its two final fields, so one instance can serve repeated clicks. An owner of the
 * wrong type for the code fails with ClassCastException at the cast.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.downloader.ui.activity.PictureViewerActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;

import java.util.Iterator;

import app.dialog.AddCommentDialog;
import app.dialog.UrlInputDialog;
import app.model.VideoInfo;
import app.player.StandardVideoController;
import app.player.cover.PlayerErrorView;
import app.player.cover.TitleComponent;
import app.ui.util.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ActivityClickRouter implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 5 pick the listed cases, and any other value,
     * such as 6 or -1, runs the error-view default branch.
     */
    public final int action;
    /**
     * Receiver that the chosen branch acts on; its runtime type must match what that branch casts
     * it to.
     */
    public final Object owner;

    public ActivityClickRouter(int action, Object owner) {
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
                Context context = view.getContext();
                // community is read directly. When it is null, the branch raises Kotlin's
                // uninitialized-property error for "community" instead of opening anything.
                VideoInfo videoInfo = articleDetailActivity.community;
                if (videoInfo != null) {
                    String url = videoInfo.category;
                    // category must be non-null here; checkNotNullParameter throws before any
                    // launch is tried.
                    Intrinsics.checkNotNullParameter(url, "url");
                    // With a null context the viewer is not started, but the branch still returns
                    // normally.
                    if (context != null) {
                        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(PictureViewerActivity.class), new UrlIntentFunction(url));
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("community");
                throw null;
            case 1:
                LocalVideosActivity localVideosActivity = (LocalVideosActivity) this.owner;
                int localIndex = LocalVideosActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(localVideosActivity, "this$0");
                localVideosActivity.finish();
                break;
            case 2:
                TorrentParseActivity torrentParseActivity = (TorrentParseActivity) this.owner;
                int parseMode = TorrentParseActivity.defaultMode;
                Intrinsics.checkNotNullParameter(torrentParseActivity, "this$0");
                // Clears every check mark in the torrent list; action 2 of DialogClickRouter does
                // the opposite and checks them all.
                torrentParseActivity.torrentState.setAllChecked(false);
                break;
            case 3:
                AddCommentDialog addCommentDialog = (AddCommentDialog) this.owner;
                int commentPosition = AddCommentDialog.initialPosition;
                Intrinsics.checkNotNullParameter(addCommentDialog, "this$0");
                // Turning clicks off first keeps a second tap during the 300 ms spin from starting
                // another animation and another dismiss; background colour 0 is fully transparent.
                view.setClickable(false);
                view.setBackgroundColor(0);
                // The keyboard is hidden at once, before the animation starts, rather than when
                // the dialog finally dismisses.
                addCommentDialog.hideKeyboard();
                // Rotates the view one full turn counter-clockwise over 300 ms; dismiss runs only
                // from the end action, so the dialog closes after the turn completes.
                view.animate().rotationBy(-360.0f).setDuration(300L)
                        .withEndAction(() -> addCommentDialog.dismiss());
                break;
            case 4:
                UrlInputDialog urlInputDialog = (UrlInputDialog) this.owner;
                int urlInitial = UrlInputDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(urlInputDialog, "this$0");
                view.setClickable(false);
                view.setBackgroundColor(0);
                // Same spin-then-dismiss sequence as action 3, without hiding a keyboard.
                view.animate().rotationBy(-360.0f).setDuration(300L)
                        .withEndAction(() -> urlInputDialog.dismiss());
                break;
            case 5:
                StandardVideoController standardVideoController = (StandardVideoController) this.owner;
                int controllerMode = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(standardVideoController, "this$0");
                // Hides the controller and stops its pending fade-out, then walks the controller
                // and all its descendants, showing each TitleComponent found; with none in the
                // tree, only the hide takes effect.
                standardVideoController.hide();
                standardVideoController.stopFadeOut();
                for (Iterator<View> iterator = ViewKt.getAllViews(standardVideoController).iterator(); iterator.hasNext();) {
                    View child = iterator.next();
                    if (child instanceof TitleComponent) {
                        ((TitleComponent) child).show();
                    }
                }
                break;
            default:
                PlayerErrorView playerErrorView = (PlayerErrorView) this.owner;
                int errorState = PlayerErrorView.STATE_IDLE;
                Intrinsics.checkNotNullParameter(playerErrorView, "this$0");
                // 8 is View.GONE, so the error view leaves the layout before the replay is
                // requested.
                playerErrorView.setVisibility(8);
                ControlWrapper controlWrapper = playerErrorView.controlWrapper;
                // A null wrapper raises Kotlin's uninitialized-property error for "wrapper", but
                // only after the error view has already been hidden.
                if (controlWrapper != null) {
                    controlWrapper.replay(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                    throw null;
                }
        }
    }
}
