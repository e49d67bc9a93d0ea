package app.net;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Completion handler of a launched job; passes the completion cause on to the scope.
 */
public final class ScopeErrorHandler extends Lambda implements Function1 {
    public final AndroidScope scope;

    /**
     * The cast lets a null cause pass unchanged to scope.h. Unit.INSTANCE is the result Function1
     * requires.
     */
    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        scope.onFinally(throwable);
        return Unit.INSTANCE;
    }

    public ScopeErrorHandler(AndroidScope requestScope){
        super(1);
        scope = requestScope;
    }
}
