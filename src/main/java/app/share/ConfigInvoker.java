/*
 * A Kotlin one-argument function that ignores its argument and returns a CenterImageSpan for the
 * emoticon's icon resource, sized to 20 density-independent units on each side.
 */
package app.share;

import android.content.Context;
import android.content.res.Resources;

import emoticon.Emoticon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.drake.spannable.span.CenterImageSpan;

import java.lang.ref.Reference;

public final class ConfigInvoker extends Lambda implements Function1 {
    public final Context context;
    public final Emoticon emoticon;

    public ConfigInvoker(Context context, Emoticon emoticon) {
        super(1);
        this.context = context;
        this.emoticon = emoticon;
    }

    @Override
    public final Object invoke(Object it) {
        CenterImageSpan spanImage = new CenterImageSpan(this.context, this.emoticon.iconRes);
        // The size is converted with the system-wide display density from Resources.getSystem(),
        // not the context's, and rounded by adding 0.5 before truncation; at density 2.75 both
        // sides become (int) 55.5 = 55 pixels.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float size = 20;
        int height = (int) (size * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        spanImage.drawableWidth = (int) (density * size + 0.5F);
        spanImage.drawableHeight = height;
        // Drop the cached drawable reference after changing the size
        Reference drawableRef = spanImage.drawableRef;
        if (drawableRef != null) {
            drawableRef.clear();
        }
        return spanImage;
    }
}
