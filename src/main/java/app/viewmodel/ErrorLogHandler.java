package app.viewmodel;

import app.util2.AppUtilsKt;

/**
 * Shared stateless catch handler. It prints the stack trace and posts nothing, so no screen learns
 * that the request failed.
 */
public final class ErrorLogHandler extends i6.j_2 implements h6.p_2 {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public ErrorLogHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        th.printStackTrace();
        AppUtilsKt.stackTraceToString(th);
        return v5.i_2.a;
    }
}
