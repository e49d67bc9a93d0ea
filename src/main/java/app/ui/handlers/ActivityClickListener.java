/*
 * Dispatches one View click to one of three actions chosen by caseId, casting target and payload
 * to the types that action expects. Case 0 returns a selection map from PictureSelectActivity,
 * case 1 installs a downloaded APK from NewVersionDialog, and every other id copies QR text from
 * ShareDialog to the clipboard and toasts the outcome. A listener built with a target or payload
 * of the wrong type for its id fails with ClassCastException on click, not when it is constructed.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import clipboard.ClipboardUtils;
import app.dialog.NewVersionDialog;
import app.dialog.ShareDialog;
import app.share.FileIntentKt;
import app.torrent.ToastUtilsKt;

import com.jason.downloader.ui.activity.PictureSelectActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

// Activity click listener.
public final class ActivityClickListener implements View.OnClickListener {


    public final Object target;
    public final Serializable payload;
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls through to the ShareDialog
     * copy branch.
     */
    public final int caseId;

    public ActivityClickListener(Object target, Serializable payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

	public final void onClick(View view) {
        switch (caseId) {
            case 0:
                // On media selection: finish and return the result.
                Activity activity = (PictureSelectActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter((HashMap) payload, "$noneNullMap");
                Intent intent = new Intent();
                intent.putExtra("selectedMap", (HashMap) payload);
                // Whatever reads this result gets result code 200 with the map under the
                // "selectedMap" extra, and finish then closes the picker.
                activity.setResult(200, intent);
                activity.finish();
                break;

            // Install the new APK file
            case 1:
                Fragment dialog = (NewVersionDialog) target;
                File apkFile = (File) payload;
                Context context = dialog.getContext();
                // Fragment.getContext returns null once the fragment is detached, so a click after
                // detach does nothing instead of installing.
                if (context != null) {
                    String absolutePath = apkFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                    FileIntentKt.installApk(context, absolutePath);
                }
                break;

            default:
                Object dialog_target = target;
                String qrContent = (String) payload;
                ShareDialog shareDialog = (ShareDialog) dialog_target;
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                Intrinsics.checkNotNullParameter(qrContent, "$qrContent");

                // Copy QR Code content to the clipboard.
                boolean success = ClipboardUtils.copyText(shareDialog.getContext(), qrContent);
                // 显示结果提示

                String message = success ? "已复制二维码内容" : "复制二维码内容失败";
                ToastUtilsKt.showContextToast(shareDialog.getContext(), message);
                break;
        }
    }
}
