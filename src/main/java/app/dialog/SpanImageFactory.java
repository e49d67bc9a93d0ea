/*
 * Builds the image span for one emoticon match: a centered span of the emoticon's icon, sized to a
 * 20 dp square.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.Reference;

import com.drake.spannable.span.CenterImageSpan;
import emoticon.Emoticon;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class SpanImageFactory extends Lambda implements Function1 {
    public final Context context;
    public final Emoticon item;

    public SpanImageFactory(Context context, Emoticon emoticon) {
        super(1);
        this.context = context;
        this.item = emoticon;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
        CenterImageSpan img = new CenterImageSpan(context, item.iconRes);
        float density = Resources.getSystem().getDisplayMetrics().density;
        int i = 20;
        float dpToPx = (float) i * Resources.getSystem().getDisplayMetrics().density;
        // Both sides use the system display density with rounding. At density 2.75, 20 * 2.75 +
        // 0.5 = 55.5 truncates to 55 px; at density 1.5, 30.5 becomes 30 px. The context's own
        // display metrics are not used.
        int width = (int) (density * (float) i + 0.5f);
        int height = (int) (dpToPx + 0.5f);
        img.drawableWidth = width;
        img.drawableHeight = height;
        Reference reference = img.drawableRef;
        // The span's drawable reference is cleared, when present, only after the new size has been
        // set.
        if (reference != null) {
            reference.clear();
        }
        return img;
    }
}
