/*
 * Kotlin one-argument function that uses its argument only for a non-null check and returns a
 * fresh ColorSpan built from the LocalVideosActivity's context on each call, so no span instance
 * is shared between texts.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.LocalVideosActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalVideosSpanFunction extends Lambda implements Function1 {
    public final LocalVideosActivity activity;


    @Override
    public final Object invoke(Object spannable) {
        Intrinsics.checkNotNullParameter(spannable, "it");
        AppCompatActivity context = activity.getContext();
        return new ColorSpan(context);
    }

    public LocalVideosSpanFunction(LocalVideosActivity activity) {
        super(1);
        this.activity = activity;
    }
}
