/*
 * Routes clicks from several screens and dialogs through one listener: id chooses a branch in
 * onClick, and target, cast to the type that branch needs, is the object acted on. Depending on
 * the branch, it closes activities, toggles the emotionLayout panel against the keyboard, or
 * starts an image pick with a fallback. Other branches spin and dismiss dialogs, run a dismiss
 * callback, reveal and fill a subtitle list in the video controller, toggle live playback, or run
 * a dialog's positive callback. Each instance holds only its fixed id and target.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewKt;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.DownloadSetActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.mankson.reader.R;

import java.util.Iterator;
import java.util.List;

import app.binding.CommentInputBinding;
import kotlin.collections.CollectionsKt;
import app.dialog.AddCommentDialog;
import app.dialog.AvatarSheet;
import app.dialog.MediaCastDialog;
import app.dialog.ResourceInfoDialog;
import app.dialog.UrlInputDialog;
import app.dialog.UserRegisterDialog;
import app.player.StandardVideoController;
import app.player.cover.LiveControlView;
import app.player.cover.PipComponent;
import app.player.selector.TrackAdapter;
import app.torrent.ToastUtilsKt;
import app.ui.dialog.BottomTextDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.TrackControl;
import xyz.doikki.videoplayer.model.Track;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Values 0 through 10 have their own case, and anything else reaches the
     * BottomTextDialog default.
     */
    public final int id;
    /**
     * Cast directly by each branch, so its runtime type must match the id or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public MultiClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1, meaning the panel is visible, and only case 3 can set it to 0. The other
        // branches never read it.
        int shown = 1;
        switch (this.id) {
            // Ids 0, 1 and 2 each only finish their activity.
            case 0:
                ArticlePublishActivity publishActivity = (ArticlePublishActivity) this.target;
                int companion = ArticlePublishActivity.Companion;
                Intrinsics.checkNotNullParameter(publishActivity, "this$0");
                publishActivity.finish();
                return;
            case 1:
                DownloadSetActivity downloadSetActivity = (DownloadSetActivity) this.target;
                int companion2 = DownloadSetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadSetActivity, "this$0");
                downloadSetActivity.finish();
                return;
            case 2:
                TrackerSubscribeActivity trackerActivity = (TrackerSubscribeActivity) this.target;
                int companion3 = TrackerSubscribeActivity.defaultLimit;
                Intrinsics.checkNotNullParameter(trackerActivity, "this$0");
                trackerActivity.finish();
                return;
            case 3:
                AddCommentDialog commentDialog = (AddCommentDialog) this.target;
                int companion4 = AddCommentDialog.Companion;
                Intrinsics.checkNotNullParameter(commentDialog, "this$0");
                // Visibility 0 is View.VISIBLE. Any other value, such as GONE (8) or INVISIBLE
                // (4), counts as hidden.
                if (((CommentInputBinding) commentDialog.getBinding()).emotionLayout.getVisibility() != 0) {
                    shown = 0;
                }
                // Hidden panel: the keyboard is closed before the panel is set to VISIBLE, so the
                // two input surfaces are not both up.
                if (shown == 0) {
                    commentDialog.hideKeyboard();
                    ((CommentInputBinding) commentDialog.getBinding()).emotionLayout.setVisibility(0);
                    return;
                }
                ((CommentInputBinding) commentDialog.getBinding()).emotionLayout.setVisibility(8);
                // Visible panel: it has just been set to GONE (8), freeing its space, and
                // scrollToBottom then runs on the dialog.
                commentDialog.scrollToBottom();
                return;
            case 4:
                AvatarSheet avatarSheet = (AvatarSheet) this.target;
                int companion5 = AvatarSheet.Companion;
                Intrinsics.checkNotNullParameter(avatarSheet, "this$0");
                Context context = avatarSheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // Proceeds only if some installed activity resolves an image PICK intent. An empty
                // result skips the picker and launches permissionLauncher with FALSE instead.
                if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                    try {
                        // If pickImageLauncher is null, the UninitializedPropertyAccessException
                        // thrown below is caught by the generic Exception handler and shown as a
                        // toast.
                        ActivityResultLauncher<Object> activityResultLauncher = avatarSheet.pickImageLauncher;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("albumSelectLauncher");
                            throw null;
                        }
                    } catch (ActivityNotFoundException notFound) {
                        ActivityResultLauncher<Boolean> activityResultLauncher2 = avatarSheet.permissionLauncher;
                        if (activityResultLauncher2 != null) {
                            activityResultLauncher2.launch(Boolean.FALSE);
                            kotlin.ExceptionsKt.stackTraceToString(notFound);
                            Context context2 = avatarSheet.getContext();
                            String string = avatarSheet.getString(R.string.fail_to_start_image_editor_template, notFound.toString());
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fail_\u2026r_template, e.toString())");
                            ToastUtilsKt.showContextToast(context2, string);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("innerSelectLauncher");
                        throw null;
                    } catch (Exception error) {
                        ToastUtilsKt.showContextToast(avatarSheet.getContext(), error.toString());
                        return;
                    }
                } else {
                    ActivityResultLauncher<Boolean> activityResultLauncher3 = avatarSheet.permissionLauncher;
                    if (activityResultLauncher3 != null) {
                        activityResultLauncher3.launch(Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("innerSelectLauncher");
                        throw null;
                    }
                }
            case 5:
                MediaCastDialog castDialog = (MediaCastDialog) this.target;
                int companion6 = MediaCastDialog.Companion;
                Intrinsics.checkNotNullParameter(castDialog, "this$0");
                // Disabling clicks stops a second tap during the 300 ms spin from starting another
                // animation and dismiss. A background color of 0 is fully transparent.
                view.setClickable(false);
                view.setBackgroundColor(0);
                // ViewPropertyAnimator starts on its own. The dialog is dismissed only when the
                // -360 degree rotation ends, so the spin is seen before the dialog closes.
                view.animate().rotationBy(-360.0f).setDuration(300).withEndAction(() -> castDialog.dismiss());
                return;
            case 6:
                UserRegisterDialog registerDialog = (UserRegisterDialog) this.target;
                int companion7 = UserRegisterDialog.Companion;
                Intrinsics.checkNotNullParameter(registerDialog, "this$0");
                registerDialog.dismiss();
                return;
            case 7:
                ResourceInfoDialog infoDialog = (ResourceInfoDialog) this.target;
                int companion8 = ResourceInfoDialog.Companion;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                view.setClickable(false);
                view.setBackgroundColor(0);
                // The same spin-then-dismiss sequence as the cast dialog branch.
                view.animate().rotationBy(-360.0f).setDuration(300).withEndAction(() -> infoDialog.dismiss());
                return;
            case 8:
                UrlInputDialog urlDialog = (UrlInputDialog) this.target;
                int companion9 = UrlInputDialog.Companion;
                Intrinsics.checkNotNullParameter(urlDialog, "this$0");
                // The dismiss action runs, if one is set, before the dialog is dismissed.
                Function0<Unit> actionCallback = urlDialog.onDismissAction;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                urlDialog.dismiss();
                return;
            case 9:
                StandardVideoController videoController = (StandardVideoController) this.target;
                int companion10 = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(videoController, "this$0");
                // Follows the same steps as the track-list branch in ActionClickListener2, but for
                // PipComponent children and the wrapper's subtitle list.
                videoController.hide();
                videoController.stopFadeOut();
                Iterator<View> children = ViewKt.getAllViews(videoController).iterator();
                while (children.hasNext()) {
                    View child = children.next();
                    if (child instanceof PipComponent) {
                        PipComponent pipView = (PipComponent) child;
                        pipView.setVisibility(View.VISIBLE);
                        pipView.bringToFront();
                        ControlWrapper controlWrapper = pipView.wrapper;
                        if (controlWrapper != null) {
                            TrackControl.getSubtitles(controlWrapper).size();
                            TrackAdapter trackAdapter2 = pipView.adapter;
                            if (trackAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            ControlWrapper controlWrapper2 = pipView.wrapper;
                            if (controlWrapper2 != null) {
                                // Subtitles are reloaded from the wrapper on each click.
                                List tracks = TrackControl.getSubtitles(controlWrapper2);
                                Intrinsics.checkNotNullExpressionValue(tracks, "wrapper.subtitles");
                                trackAdapter2.setData(tracks);
                                TrackAdapter trackAdapter3 = pipView.adapter;
                                if (trackAdapter3 != null) {
                                    int position = 0;
                                    for (Object item : trackAdapter3.getData()) {
                                        int nextPosition = position + 1;
                                        // Stops the loop with throwIndexOverflow if the position
                                        // counter ever wraps to a negative value.
                                        if (position < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Track track = (Track) item;
                                        TrackAdapter trackAdapter4 = pipView.adapter;
                                        if (trackAdapter4 != null) {
                                            // Compares track.index, not the list position, with
                                            // selectedIndex. For subtitle indexes 0, 2 and 4 with
                                            // a selectedIndex of 4, the list scrolls to position
                                            // 2. The RecyclerView is looked up by id each time a
                                            // row matches.
                                            if (track.index == trackAdapter4.selectedIndex) {
                                                ((androidx.recyclerview.widget.RecyclerView) pipView.findViewById(R.id.rvData)).scrollToPosition(position);
                                            }
                                            position = nextPosition;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                    }
                                    TrackAdapter trackAdapter5 = pipView.adapter;
                                    if (trackAdapter5 != null) {
                                        // Rebinds every row with the subtitle data just set.
                                        trackAdapter5.notifyDataSetChanged();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                                throw null;
                            }
                        } else {
                            // A null wrapper or adapter at any of these reads throws
                            // UninitializedPropertyAccessException naming that property.
                            Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                            throw null;
                        }
                    }
                }
                return;
            case 10:
                LiveControlView liveControlView = (LiveControlView) this.target;
                int companion11 = LiveControlView.Companion;
                Intrinsics.checkNotNullParameter(liveControlView, "this$0");
                ControlWrapper controlWrapper3 = liveControlView.wrapper;
                if (controlWrapper3 != null) {
                    // Playback toggling is delegated to the player wrapper. A null wrapper throws
                    // UninitializedPropertyAccessException instead.
                    controlWrapper3.togglePlay();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                    throw null;
                }
            default:
                // Catch-all for ids outside 0 through 10, so it needs a BottomTextDialog target.
                // Unlike the default in ActionClickListener2, it runs positiveCallback.
                BottomTextDialog bottomDialog = (BottomTextDialog) this.target;
                int companion12 = BottomTextDialog.Companion;
                Intrinsics.checkNotNullParameter(bottomDialog, "this$0");
                Function0<Unit> actionCallback2 = bottomDialog.positiveCallback;
                if (actionCallback2 != null) {
                    // The callback is optional, and the dialog is dismissed after it returns
                    // either way.
                    actionCallback2.invoke();
                }
                bottomDialog.dismiss();
                return;
        }
    }
}
