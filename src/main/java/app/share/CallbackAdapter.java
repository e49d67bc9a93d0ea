/*
 * Adapts a one-argument Kotlin function to an android.webkit ValueCallback, passing every received
 * value to block and discarding what it returns.
 */
package app.share;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;


public final class CallbackAdapter implements ValueCallback {
    public final Function1 block;

    public CallbackAdapter(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onReceiveValue(Object t) {
        Function1 block = this.block;
        block.invoke(t);
    }
}
