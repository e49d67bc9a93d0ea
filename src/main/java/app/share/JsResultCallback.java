package app.share;

import android.webkit.ValueCallback;

/**
 * Receives the result of a script the page runs for its side effect (ActivityWebViewClient's
 * removal of blocked elements); the result is not used.
 */
public final class JsResultCallback implements ValueCallback<String> {

    @Override
    public final void onReceiveValue(String value) {
    }
}
