/*
 * Failure callback for a request scope that only logs: it prints the stack trace and then builds
 * its string form, posting nothing to any view model.
 */
package app.viewmodel;

import app.util2.AppUtilsKt;

public final class ErrorLogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no state, so the one shared instance can serve every caller.
     */
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public ErrorLogHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        AppUtilsKt.stackTraceToString(th);
        return kotlin.Unit.INSTANCE;
    }
}
