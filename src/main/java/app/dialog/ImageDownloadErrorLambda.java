package app.dialog;

import app.torrent.ToastUtilsKt;

import com.drake.net.scope.a_2;

import h6.Function2;

import i6.Intrinsics;
import i6.Lambda;

import v5.Unit;

/**
 * Error handler for the avatar image download. It only shows a toast; the throwable is neither
 * logged nor rethrown.
 */
public final class ImageDownloadErrorLambda extends Lambda implements Function2 {
    public final AvatarSheet sheet;

    public ImageDownloadErrorLambda(AvatarSheet sheet) {
        super(2);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.e((a_2) scope, "$this$catch");
        Intrinsics.e((Throwable) throwable, "it");
        ToastUtilsKt.showContextToast(this.sheet.getContext(), "图片下载失败");
        return Unit.INSTANCE;
    }
}
