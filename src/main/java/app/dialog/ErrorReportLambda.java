/*
 * Catch handler for a NewVersionDialog network scope, taking the scope and the thrown Throwable.
 * It wraps the error in UpdateErrorAction and runs that on the main thread through runMain,
 * returning Unit.
 */
package app.dialog;

import com.drake.net.utils.ThreadUtilsKt;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorReportLambda extends Lambda implements Function2 {
    public final NewVersionDialog dialog;

    public ErrorReportLambda(NewVersionDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.checkNotNullParameter((AndroidScope) scope, "$this$catch");
        // A null throwable fails this check and throws before anything is posted.
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        ThreadUtilsKt.runMain(new UpdateErrorAction(this.dialog, (Throwable) throwable));
        return Unit.INSTANCE;
    }
}
