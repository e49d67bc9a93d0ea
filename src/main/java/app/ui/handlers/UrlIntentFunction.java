/*
 * One-argument Kotlin function that takes an Intent, stores its url field there under the extra
 * key "url" and returns Unit; a null argument fails the Kotlin parameter check before anything is
 * added.
 */
package app.ui.handlers;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Pass a URL intent.
public final class UrlIntentFunction extends Lambda implements Function1 {
    public final String url;
    public UrlIntentFunction(String url) {
        super(1);
        this.url = url;
    }
    public final Object invoke(Object obj) {
        Intent $this$startActivity = (Intent) obj;
        Intrinsics.checkNotNullParameter($this$startActivity, "$this$startActivity");
        ((Intent)$this$startActivity).putExtra("url", url);
        return Unit.INSTANCE;
    }
}
