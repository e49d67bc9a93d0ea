/*
 * Checks an avatar URL typed by the user and starts downloading it. A blank string or one that
 * does not start with "http" shows a toast and returns false. A valid one opens a non-cancellable
 * loading dialog and launches the download request on the IO dispatcher inside a
 * DialogCoroutineScope bound to the sheet's activity, then returns true.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.text.StringsKt;
import app.torrent.ToastUtilsKt;

import com.drake.net.scope.DialogCoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarUrlHandler extends Lambda<Boolean> implements Function1<String, Boolean> {
    /**
     * Provides the context for the toasts and the activity and context for the download scope.
     */
    public final AvatarSheet avatarSheet;

    public AvatarUrlHandler(AvatarSheet avatarSheet) {
        super(1);
        this.avatarSheet = avatarSheet;
    }

    @Override
    public final Boolean invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Context context;
        String message;
        // A blank or whitespace-only string takes the "enter a URL" toast path.
        if (StringsKt.isBlank(str)) {
            context = this.avatarSheet.getContext();
            message = "请输入头像URL地址";
        } else {
            if (StringsKt.startsWith(str, "http", false)) {
                AvatarSheet sheet = this.avatarSheet;
                Context sheetContext = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(sheetContext, "requireContext()");
                LoadingDialog loadingDialog = new LoadingDialog(sheetContext);
                // Touches outside the loading dialog do not close it while the image downloads.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setMessage("正在下载图片..");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                AvatarSheet$loadAvatarImageFromUrl$request$1 request = new AvatarSheet$loadAvatarImageFromUrl$request$1(str, sheet, null);
                Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                FragmentActivity activity = sheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The scope is bound to the activity and shows the loading dialog while the
                // request runs on the IO dispatcher.
                DialogCoroutineScope scope = new DialogCoroutineScope(activity, loadingDialog, true, dispatcher);
                scope.launch(request);
                // ImageDownloadErrorLambda, given the sheet, becomes the scope's catch block for
                // download failures.
                scope.catchBlock = new ImageDownloadErrorLambda(sheet);
                return Boolean.TRUE;
            }
            context = this.avatarSheet.getContext();
            message = "头像URL地址不正确";
        }
        // Both rejected cases end here. getContext() may return null if the sheet is detached.
        ToastUtilsKt.showContextToast(context, message);
        return Boolean.FALSE;
    }
}
