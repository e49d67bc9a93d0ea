/*
 * One click listener serves many screens. The kind given to the constructor picks a branch of
 * onClick, and target is cast to the screen or callback that branch works on. Branches open an
 * image picker, a permission request and input, login or subscription dialogs, close screens and
 * dialogs, switch a video player in or out of full screen, or run a callback. The pair must match,
 * because a wrong target type fails with ClassCastException at click time, not at construction.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewKt;

import app.dialog.LoginDialog;
import app.dialog.ResourceInfoDialog;
import app.dialog.TextInputDialog;
import app.dialog.MediaCastDialog;
import app.binding.BaseUrlDownloadBinding;
import app.downloader.coroutine.ArticlesFragment;
import app.downloader.coroutine.SettingsFragment;
import com.hjq.permissions.XXPermissions;
import app.player.StandardVideoController;
import app.player.cover.LiveControlView;
import app.player.cover.TitleComponent;
import app.ui.dialog.BottomTextDialog;
import app.torrent.ToastUtilsKt;
import app.util2.AppUtilsKt;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.downloader.ui.activity.PickDirectoryActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 10 each have their own behavior, and any other value
     * runs target as a Function0.
     */
    public final int kind;
    /**
     * The object the branch acts on; its required type depends on kind, for example
     * ArticlePublishActivity for 0 and MediaCastDialog for 4.
     */
    public final Object target;

    public ClickActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs the branch for kind on every click. The clicked view is used only by kind 9, for its
     * spin animation.
     */
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Flag used only by kind 5: it stays 1 while the file name is missing or blank.
        int i2 = 1;
        switch (i) {
            case 0:
                ArticlePublishActivity this$0 = (ArticlePublishActivity) this.target;
                int i3 = ArticlePublishActivity.initMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // Asks the package manager whether any activity can pick an image, so the picker
                // is launched only when one exists and the other launcher is used otherwise.
                Collection queryIntentActivities = this$0.getPackageManager().queryIntentActivities(intent, 0);
                Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "context.packageManager.q…tentActivities(intent, 0)");
                if (!queryIntentActivities.isEmpty()) {
                    try {
                        ActivityResultLauncher activityResultLauncher = this$0.pickFileLauncher;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch(null);
                            return;
                        } else {
                            // A null launcher means the lateinit property was never set, so both
                            // launchers must be registered before this button can be clicked.
                            Intrinsics.throwUninitializedPropertyAccessException("albumSelectLauncher");
                            throw null;
                        }
                    } catch (ActivityNotFoundException e) {
                        ActivityResultLauncher activityResultLauncher2 = this$0.requestPermissionLauncher;
                        if (activityResultLauncher2 != null) {
                            activityResultLauncher2.launch(Boolean.FALSE);
                            String string = this$0.getString(R.string.fail_to_start_image_editor_template, e.toString());
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fail_…r_template, e.toString())");
                            ToastUtilsKt.showToast(this$0, string);
                            AppUtilsKt.stackTraceToString(e);
                            System.out.getClass();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("innerSelectLauncher");
                        throw null;
                    } catch (Exception e2) {
                        ToastUtilsKt.showToast(this$0, e2.toString());
                        return;
                    }
                } else {
                    ActivityResultLauncher activityResultLauncher3 = this$0.requestPermissionLauncher;
                    if (activityResultLauncher3 != null) {
                        activityResultLauncher3.launch(Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("innerSelectLauncher");
                        throw null;
                    }
                }
            case 1:
                LocalVideosActivity this$02 = (LocalVideosActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int i13 = LocalVideosActivity.DEFAULT_INDEX;
                XXPermissions permissionInterceptor = XXPermissions.with(this$02);
                // Requests all-files access; PermissionCallback receives the outcome together with
                // the activity.
                permissionInterceptor.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissionInterceptor.request(new PermissionCallback(this$02));
                return;
            case 2:
                PickDirectoryActivity this$03 = (PickDirectoryActivity) this.target;
                int i4 = PickDirectoryActivity.defaultSortMode;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.finish();
                return;
            case 3:
                TrackerSubscribeActivity this$04 = (TrackerSubscribeActivity) this.target;
                int i5 = TrackerSubscribeActivity.defaultLimit;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                TextInputDialog textInputDialog = new TextInputDialog();
                textInputDialog.setTitle("添加订阅源");
                textInputDialog.setContentHint("http://www.baidu.com/trackers.txt");
                textInputDialog.setCancelableOnTouchOutside(false);
                // The confirm button hands the entered text to SubscribeUrlValidator, and tapping
                // outside does not close the dialog.
                textInputDialog.setConfirmButton(this$04.getContext(), R.string.confirm, new SubscribeUrlValidator(this$04));
                textInputDialog.show(this$04.getSupportFragmentManager(), "input");
                return;
            case 4:
                MediaCastDialog this$05 = (MediaCastDialog) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.dismiss();
                return;
            case 5:
                ResourceInfoDialog this$06 = (ResourceInfoDialog) this.target;
                int i6 = ResourceInfoDialog.unusedCount;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Editable text = ((BaseUrlDownloadBinding) this$06.getBinding()).fileNameEdit.getText();
                // For example, "  " leaves the flag at 1 and ends in the toast with the dialog
                // still open. "movie.mp4" clears the flag, is passed to onResult as a string, and
                // closes the dialog.
                if (text != null && !StringsKt.isBlank(text)) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    // A blank name is read from the field a second time before the final check,
                    // which gives the same result for the same text.
                    text = ((BaseUrlDownloadBinding) this$06.getBinding()).fileNameEdit.getText();
                }
                if (text == null || StringsKt.isBlank(text)) {
                    ToastUtilsKt.showContextToastResource(this$06.getContext(), R.string.please_input_file_name);
                    return;
                }
                // onResult is optional; without it the dialog still closes.
                Function1 function1 = this$06.onResult;
                if (function1 != null) {
                    function1.invoke(text.toString());
                }
                this$06.dismiss();
                return;
            case 6:
                ArticlesFragment this$07 = (ArticlesFragment) this.target;
                int i7 = ArticlesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Launches with no input, and throws the lateinit error if the launcher was never
                // registered.
                ActivityResultLauncher activityResultLauncher4 = this$07.resultLauncher;
                if (activityResultLauncher4 != null) {
                    activityResultLauncher4.launch(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("articlePublishActivity");
                    throw null;
                }
            case 7:
                SettingsFragment this$08 = (SettingsFragment) this.target;
                int i8 = SettingsFragment.placeholderId;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // showNow adds the login dialog synchronously to the child fragment manager, under
                // the tag login.
                new LoginDialog().showNow(this$08.getChildFragmentManager(), "login");
                return;
            case 8:
                StandardVideoController this$09 = (StandardVideoController) this.target;
                int i9 = StandardVideoController.defaultMode;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Hides the controller and stops its pending fade-out, then shows every
                // TitleComponent among the controller and its descendants, which getAllViews
                // walks.
                this$09.hide();
                this$09.stopFadeOut();
                for (Iterator<View> iterator = ViewKt.getAllViews(this$09).iterator(); iterator.hasNext();) {
                    View view2 = iterator.next();
                    if (view2 instanceof TitleComponent) {
                        ((TitleComponent) view2).show();
                    }
                }
                return;
            case 9:
                LiveControlView this$010 = (LiveControlView) this.target;
                int i10 = LiveControlView.NONE;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                ControlWrapper controlWrapper = this$010.wrapper;
                // wrapper is lateinit, so clicking before it is set throws.
                if (controlWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                    throw null;
                } else if (controlWrapper.isFullScreen()) {
                    // The clicked view spins once in 300 ms, counterclockwise when leaving full
                    // screen and clockwise when entering it. The full-screen toggle runs only
                    // after the spin, on the activity found from the view's context.
                    view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> controlWrapper.toggleFullScreen(xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(this$010.getContext())));
                    return;
                } else {
                    view.animate().rotationBy(360.0f).setDuration(300L).withEndAction(() -> controlWrapper.toggleFullScreen(xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(this$010.getContext())));
                    return;
                }
            case 10:
                BottomTextDialog this$011 = (BottomTextDialog) this.target;
                int i11 = BottomTextDialog.DEFAULT_THEME3;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // The neutral callback is optional; the dialog is dismissed after it returns, or
                // directly when there is none.
                Function0 function0 = this$011.neutralCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                this$011.dismiss();
                return;
            default:
                // Any kind outside 0 to 10 lands here, so target must be a Function0.
                Function0 function02 = (Function0) this.target;
                int i12 = StateLayout.errorLayoutId;
                function02.invoke();
        }
    }
}
