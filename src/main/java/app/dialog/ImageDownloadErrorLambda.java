/*
 * Catch handler for an AvatarSheet network scope: it shows an image-download-failed toast in the
 * sheet's context; the throwable is only null-checked and otherwise unused.
 */
package app.dialog;

import app.torrent.ToastUtilsKt;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImageDownloadErrorLambda extends Lambda implements Function2 {
    public final AvatarSheet sheet;

    public ImageDownloadErrorLambda(AvatarSheet sheet) {
        super(2);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.checkNotNullParameter((AndroidScope) scope, "$this$catch");
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        ToastUtilsKt.showContextToast(this.sheet.getContext(), "图片下载失败");
        return Unit.INSTANCE;
    }
}
