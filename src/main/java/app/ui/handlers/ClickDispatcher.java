/*
 * One click listener serves nine screens. The int given at construction picks a branch, and f$0
 * holds that branch's owner, cast to the type the branch expects. A mismatched id and object
 * therefore throws ClassCastException on click, not at construction. Branches 0, 3, 7 and default
 * share a pattern: they disable the view, spin it one full turn anticlockwise over 300 ms, then
 * close their owner in the end action. The other branches select all torrent entries, clear a text
 * field, show a filter popup, or hide a video controller and bring its VodComponent children
 * forward.
 */
package app.ui.handlers;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import com.jason.downloader.ui.activity.QrcodeScanActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;

import java.util.Iterator;

import app.binding.CommentInputBinding;
import app.binding.EditDialogBinding;
import app.dialog.AddCommentDialog;
import app.dialog.UrlInputDialog;
import app.dialog.UserRegisterDialog;
import app.downloader.coroutine.ArticlesFragment;
import app.downloader.coroutine2.TaskFilter;
import app.player.StandardVideoController;
import app.player.cover.VodComponent;
import app.player2.VideoPlayDialog;
import app.ui.dialog.BottomTextDialog;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction. Ids 0 to 7 have their own cases, and any other value
     * falls to the BottomTextDialog branch.
     */
    public final int $r8$classId;
    /**
     * Owner of the selected branch. Its runtime type must match the id, for example a
     * QrcodeScanActivity for id 0.
     */
    public final Object f$0;

    public ClickDispatcher(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                QrcodeScanActivity qrcodeScanActivity = (QrcodeScanActivity) this.f$0;
                int i = QrcodeScanActivity.defaultScanMode;
                Intrinsics.checkNotNullParameter(qrcodeScanActivity, "this$0");
                // Clicks are disabled first so that a second tap during the 300 ms spin cannot
                // start another animation and a second finish call.
                view.setClickable(false);
                // ViewPropertyAnimator starts by itself on the next frame. The end action runs
                // only when the spin ends normally, so a cancelled animation leaves the activity
                // open and the view unclickable.
                view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> qrcodeScanActivity.finish());
                return;
            case 1:
                TorrentParseActivity torrentParseActivity = (TorrentParseActivity) this.f$0;
                int i2 = TorrentParseActivity.defaultMode;
                Intrinsics.checkNotNullParameter(torrentParseActivity, "this$0");
                // Marks every entry in the torrent state as checked. It does not toggle, so
                // repeated taps keep everything selected.
                torrentParseActivity.torrentState.setAllChecked(true);
                return;
            case 2:
                BaseBindingView addCommentDialog = (AddCommentDialog) this.f$0;
                int i3 = AddCommentDialog.initialPosition;
                Intrinsics.checkNotNullParameter(addCommentDialog, "this$0");
                ((CommentInputBinding) addCommentDialog.getBinding()).editComment.setText((CharSequence) null);
                return;
            case 3:
                UserRegisterDialog userRegisterDialog = (UserRegisterDialog) this.f$0;
                int i4 = UserRegisterDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(userRegisterDialog, "this$0");
                view.setClickable(false);
                // Colour 0 makes the background fully transparent before the spin, so only the
                // view content rotates visibly.
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> userRegisterDialog.dismiss());
                return;
            case 4:
                BaseBindingView urlInputDialog = (UrlInputDialog) this.f$0;
                int i5 = UrlInputDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(urlInputDialog, "this$0");
                ((EditDialogBinding) urlInputDialog.getBinding()).etInput.setText("");
                return;
            case 5:
                Fragment articlesFragment = (ArticlesFragment) this.f$0;
                int i6 = ArticlesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(articlesFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                // The popup is anchored to the tapped view and built from the fragment's context,
                // so the fragment must be attached when clicked.
                PopupMenu popupMenu = new PopupMenu(articlesFragment.requireContext(), view);
                // The three filter items take their ids from the first element of each TaskFilter
                // pair and sit in group 0 with orders 0 to 2. The cancel item is alone in group 1
                // with id 3 and order 3, so a divider can separate it.
                popupMenu.getMenu().add(0, ((Number) TaskFilter.all.getFirst()).intValue(), 0, "全部");
                popupMenu.getMenu().add(0, ((Number) TaskFilter.share.getFirst()).intValue(), 1, "资源共享");
                popupMenu.getMenu().add(0, ((Number) TaskFilter.chat.getFirst()).intValue(), 2, "聊天灌水");
                popupMenu.getMenu().add(1, 3, 3, "取消");
                // Group dividers are turned on only on API 28 and above.
                if (Build.VERSION.SDK_INT >= 28) {
                    popupMenu.getMenu().setGroupDividerEnabled(true);
                }
                // Item clicks go to a handler given the popup, the fragment and selector 4.
                popupMenu.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.TrackSelectionEventInvoker(popupMenu, articlesFragment, 4));
                popupMenu.show();
                return;
            case 6:
                BaseVideoController standardVideoController = (StandardVideoController) this.f$0;
                int i7 = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(standardVideoController, "this$0");
                // Hides the controller and stops its own fade-out before surfacing the overlay
                // components.
                standardVideoController.hide();
                standardVideoController.stopFadeOut();
                // ViewKt.getAllViews yields the controller itself and all its descendants
                // depth-first. Each VodComponent among them is shown, brought to front and given a
                // fade-out through its wrapper.
                Iterator<View> it = ViewKt.getAllViews(standardVideoController).iterator();
                while (it.hasNext()) {
                    View next = it.next();
                    if (next instanceof VodComponent) {
                        VodComponent vodComponent = (VodComponent) next;
                        ControlWrapper controlWrapper = vodComponent.wrapper;
                        // wrapper is late-initialised, so a VodComponent that was never attached
                        // to a controller throws here and stops the loop.
                        if (controlWrapper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                        controlWrapper.startFadeOut();
                        // 0 is View.VISIBLE.
                        vodComponent.setVisibility(0);
                        vodComponent.bringToFront();
                    }
                }
                return;
            case 7:
                VideoPlayDialog videoPlayDialog = (VideoPlayDialog) this.f$0;
                int i8 = VideoPlayDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayDialog, "this$0");
                view.setClickable(false);
                view.setBackgroundColor(0);
                // Same disable-and-spin pattern, but the end action exits the player instead of
                // dismissing.
                view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> videoPlayDialog.exitPlayer());
                return;
            // Catches every id not matched above, including negatives and values over 7.
            default:
                BottomTextDialog bottomTextDialog = (BottomTextDialog) this.f$0;
                int i9 = BottomTextDialog.DEFAULT_THEME3;
                Intrinsics.checkNotNullParameter(bottomTextDialog, "this$0");
                view.setClickable(false);
                view.setBackgroundColor(0);
                view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> bottomTextDialog.dismiss());
                return;
        }
    }
}
