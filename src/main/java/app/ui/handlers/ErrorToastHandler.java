/*
 * Catch handler for a network request scope on the personal screen. It turns the thrown error into
 * a readable message and shows it as a toast with a retry hint appended.
 */
package app.ui.handlers;

import app.torrent.ToastUtilsKt;
import com.jason.downloader.ui.activity.PersonalActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 请求出错时的 Toast 二参数回调。
 * <p>
 * 显示错误信息并提示用户重试。
 * </p>
 */
public final class ErrorToastHandler extends Lambda implements Function2 {
    public final PersonalActivity activity;

    @Override
    public final Object invoke(Object obj, Object error) {
        // The first argument is the request scope the catch block runs in; here it is only
        // null-checked.
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) error;
        Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        Intrinsics.checkNotNullParameter(th, "it");
        ToastUtilsKt.showToast(this.activity, app.net2.NetErrorKt.getErrorMessage(th) + "，请重试！");
        return Unit.INSTANCE;
    }

    public ErrorToastHandler(PersonalActivity activity) {
        super(2);
        this.activity = activity;
    }

}
