/*
 * Coroutine-scope error handler for AndroidScope: when invoked with a scope and a Throwable it
 * ignores both, reports false to the wrapped callback and returns Unit.
 */
package app.community;

import com.drake.net.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopeCatchHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Unit invoke(AndroidScope scope, Throwable error) {
        callback.invoke(false);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ScopeCatchHandler(Function1<? super Boolean, Unit> function1) {
        // Arity 2 matches the two arguments of invoke.
        super(2);
        // The wildcard type is narrowed so invoke can hand the callback a Boolean.
        callback = (Function1<Boolean, Unit>) function1;
    }
}
