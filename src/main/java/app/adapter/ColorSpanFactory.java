/*
 * Builds a new ColorSpan in the stored color for each regex match it is given and ignores the
 * match itself, so every match gets its own span instance.
 */
package app.adapter;

import com.drake.spannable.span.ColorSpan;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSpanFactory extends Lambda implements Function1 {
    public final int color;

    public ColorSpanFactory(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public final Object invoke(Object span) {
        Intrinsics.checkNotNullParameter((kotlin.text.MatchResult) span, "it");
        return new ColorSpan(color);
    }
}
