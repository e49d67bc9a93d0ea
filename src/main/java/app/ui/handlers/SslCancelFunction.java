/*
 * Adapts an SslErrorHandler to a no-argument Kotlin function; invoking it cancels the handler, so
 * the WebView abandons the load that raised the certificate error, and returns Unit.
 */
package app.ui.handlers;

import android.webkit.SslErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lambda that cancels the SSL error handler.
public final class SslCancelFunction extends Lambda implements Function0 {
    public final SslErrorHandler handler;

    public SslCancelFunction(SslErrorHandler handler) {
        super(0);
        this.handler = handler;
    }

    public final Object invoke() {
        handler.cancel();
        return Unit.INSTANCE;
    }
}
