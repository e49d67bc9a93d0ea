package app.ui.handlers;

import app.torrent.ToastUtilsKt;
import com.jason.downloader.ui.activity.PersonalActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Catch handler for a net scope on PersonalActivity. It prints the stack trace, then shows a toast
 * with text from com.bumptech.glide.k_2.c.
 */
public final class PersonalErrorHandlerTwo extends Lambda implements Function2 {
    public final PersonalActivity personalActivity;

    public PersonalErrorHandlerTwo(PersonalActivity personalActivity) {
        super(2);
        this.personalActivity = personalActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 scope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.e(scope, "$this$catch");
        Intrinsics.e(th, "it");
        th.printStackTrace();
        ToastUtilsKt.showToast(this.personalActivity, com.bumptech.glide.k_2.c(th));
        return Unit.INSTANCE;
    }
}
