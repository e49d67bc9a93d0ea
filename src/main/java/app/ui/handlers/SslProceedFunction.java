/*
 * Adapts an SslErrorHandler to a no-argument Kotlin function; invoking it calls proceed, so the
 * WebView keeps loading despite the certificate error, and returns Unit.
 */
package app.ui.handlers;

import android.webkit.SslErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lambda that proceeds despite the SSL error.
public final class SslProceedFunction extends Lambda implements Function0 {
    public final SslErrorHandler handler;
    public SslProceedFunction(SslErrorHandler handler) {
        super(0);
        this.handler = handler;
    }
    public final Object invoke() {
        handler.proceed();
        return Unit.INSTANCE;
    }
}
