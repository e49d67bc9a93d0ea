package app.net;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Completion handler of a job launched by {@link NetScope}; passes the completion cause on to the scope.
 */
public final class RequestErrorHandler extends Lambda implements Function1 {
    public final NetScope scope;

    @Override
    public final Object invoke(Object o) {
        // The cast lets a null cause pass unchanged to scope.h. Unit.INSTANCE is the result
        // Function1 requires.
        Throwable throwable = (Throwable) o;
        scope.onFinally(throwable);
        return Unit.INSTANCE;
    }

    public RequestErrorHandler(NetScope netScope) {
        super(1);
        scope = netScope;
    }
}
