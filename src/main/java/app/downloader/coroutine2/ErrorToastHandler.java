/*
 * Two-argument error callback that reads its second argument as a Throwable and turns it into a
 * message with getErrorMessage. It shows that message as a toast in the FavoriteController's
 * context and then prints the stack trace.
 */
package app.downloader.coroutine2;

import app.torrent.ToastUtilsKt;

import com.drake.net.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastHandler extends Lambda implements Function2 {

    public final FavoriteController block;

    public ErrorToastHandler(FavoriteController favoriteController) {
        super(2);
        block = favoriteController;
    }

    public Unit invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj2;
        ToastUtilsKt.showContextToast(block.context, app.net2.NetErrorKt.getErrorMessage(th));
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
