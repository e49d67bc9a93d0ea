/*
 * Acts as the catch block of a network scope on the personal screen, turning any thrown error into
 * a logged trace and a short message shown to the user.
 */
package app.ui.handlers;

import app.torrent.ToastUtilsKt;
import com.jason.downloader.ui.activity.PersonalActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Catch handler for a net scope on PersonalActivity. It prints the stack trace, then shows a toast
 * with text from app.net2.NetErrorKt.getErrorMessage.
 */
public final class PersonalErrorHandlerTwo extends Lambda implements Function2 {
    public final PersonalActivity personalActivity;

    public PersonalErrorHandlerTwo(PersonalActivity personalActivity) {
        super(2);
        this.personalActivity = personalActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope scope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // The scope receiver is only null-checked, and nothing about the failed scope is changed.
        Intrinsics.checkNotNullParameter(scope, "$this$catch");
        Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        // printStackTrace runs first, so the trace is logged even if showing the toast then fails.
        ToastUtilsKt.showToast(this.personalActivity, app.net2.NetErrorKt.getErrorMessage(th));
        return Unit.INSTANCE;
    }
}
