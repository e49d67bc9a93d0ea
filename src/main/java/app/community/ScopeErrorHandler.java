/*
 * Two-argument handler for AndroidScope failures: each invocation discards the scope and the
 * Throwable, calls the stored callback with false and returns Unit.
 */
package app.community;

import com.drake.net.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopeErrorHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Unit invoke(AndroidScope scope, Throwable error) {
        callback.invoke(false);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ScopeErrorHandler(Function1<? super Boolean, Unit> function1) {
        // The Lambda arity must be 2 to match invoke.
        super(2);
        // Unchecked narrowing; the callback only ever receives false from invoke.
        callback = (Function1<Boolean, Unit>) function1;
    }
}
