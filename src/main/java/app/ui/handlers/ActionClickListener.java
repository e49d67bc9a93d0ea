/*
 * Routes one click to one of ten actions, chosen by an integer type and applied to a target object
 * cast to the class that action needs. Types 0 and 2 open dialogs from an activity. Types 1 and 3
 * close activities, and type 4 collapses a bottom sheet. Types 5, 6 and 8 dismiss dialogs, and
 * type 7 runs a move dialog's finish callback before dismissing it. Any other value hides a
 * picture-in-picture component. The caller must pair each type with the right target, because a
 * wrong pairing only shows up at click time as a ClassCastException.
 */
package app.ui.handlers;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.BatteryOptimizationDialog;
import app.dialog.LoginDialog;
import app.dialog.TextInputDialog;
import app.dialog.UploadFileDialog;
import app.dialog.TaskMoveDialog;
import app.player.cover.PipComponent;
import app.torrent.ToastUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.HistoryActivity;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.downloader.ui.activity.PictureViewerActivity;
import com.jason.downloader.ui.activity.WebViewActivity;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value outside 0..8, including negatives, falls to the
     * default branch and so hides a PipComponent.
     */
    public final int type;
    /**
     * Object the selected branch acts on. Its runtime class must match the type; for example, type
     * 4 needs a BottomSheetBehavior and type 7 a TaskMoveDialog.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ArticleDetailActivity articleActivity =
                        (ArticleDetailActivity) target;
                int articleState = ArticleDetailActivity.DEFAULT_STATE;
                // Kotlin null check that fails fast if the target is null, before any toast or
                // dialog work starts.
                Intrinsics.checkNotNullParameter(articleActivity, "this$0");
                // The toast comes first, and then showNow commits the login dialog synchronously
                // under the tag login.
                ToastUtilsKt.showToastResource(articleActivity, R.string.please_login_first);
                LoginDialog loginDialog = new LoginDialog();
                FragmentManager fm = articleActivity.getSupportFragmentManager();
                loginDialog.showNow(fm, "login");
                break;

            case 1:
                HistoryActivity historyActivity =
                        (HistoryActivity) target;
                int historyIndex = HistoryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(historyActivity,
                        "this$0");
                historyActivity.finish();
                break;

            case 2:
                PersonalActivity personalActivity =
                        (PersonalActivity) target;
                int personalIndex =
                        PersonalActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity,
                        "this$0");
                TextInputDialog dialog = new TextInputDialog();
                dialog.setTitle("使用兑换码");
                dialog.setContentHint("请输入兑换码：0000-0000-0000");
                dialog.setCancelableOnTouchOutside(false);
                // The validator receives the activity, so redeem handling has the activity to act
                // on once input is accepted.
                dialog.inputValidator = new RedeemCodeAction(personalActivity);
                // Arguments can be null; in that case the confirm button keeps its default text
                // and nothing fails.
                BaseBundle arg = dialog.getArguments();
                if (arg != null)
                    arg.putString("confirmButtonText", "立即兑换");
                dialog.show(personalActivity.getSupportFragmentManager(), "code");
                break;

            case 3:
                PictureViewerActivity viewerActivity =
                        (PictureViewerActivity) target;
                Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                viewerActivity.finish();
                break;

            case 4:
                BottomSheetBehavior behavior =
                        (BottomSheetBehavior) target;
                int defaultState = WebViewActivity.defaultState;
                Intrinsics.checkNotNullParameter(behavior, "$it");
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet collapses rather
                // than hides.
                behavior.setState(4);
                break;

            case 5:
                LoginDialog loginDialogSignup = (LoginDialog) target;
                int DEFAULT_CODE = LoginDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginDialogSignup, "this$0");
                // Clicks are disabled first so that repeated taps during the 300 ms spin cannot
                // restart it or dismiss twice. Colour 0 makes the background fully transparent.
                v.setClickable(false);
                v.setBackgroundColor(0);
                // Dismiss runs only in the end action, so the full -360 degree turn plays before
                // the dialog closes.
                v.animate()
                        .rotationBy(-360.0f)
                        .setDuration(300L)
                        .withEndAction(() -> loginDialogSignup.dismiss());
                break;

            case 6:
                BatteryOptimizationDialog optimizationDialog =
                        (BatteryOptimizationDialog) target;
                int DEFAULT_TYPE = BatteryOptimizationDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(optimizationDialog, "this$0");
                v.setClickable(false);
                v.setBackgroundColor(0);
                v.animate()
                        .rotationBy(-360.0f)
                        .setDuration(300L)
                        .withEndAction(() -> optimizationDialog.dismiss());
                break;

            case 7:
                TaskMoveDialog moveDialog = (TaskMoveDialog) target;
                // The finish callback is optional and, when set, runs before dismiss.
                // MoveDirectoryAction sets it to a MoveDownloadDirAction for the dialog it
                // creates.
                Function0<Unit> onFinished = moveDialog.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                moveDialog.dismiss();
                break;

            case 8:
                UploadFileDialog uploadFileDialog =
                        (UploadFileDialog) target;
                int uploadIndex = UploadFileDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(uploadFileDialog, "this$0");
                uploadFileDialog.dismiss();
                break;

            default:
                PipComponent pipComponent = (PipComponent) target;
                int pipId = PipComponent.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(pipComponent, "this$0");
                // 8 is View.GONE, so the component is hidden and also stops taking layout space.
                pipComponent.setVisibility(8);
                break;
        }
    }
}
