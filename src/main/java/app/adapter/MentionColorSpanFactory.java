/*
 * Span factory passed to replaceFirstLiteral for the "@" mention in CommentChildAdapter. It checks
 * the match is not null and returns a new ColorSpan in the stored color.
 */
package app.adapter;

import com.drake.spannable.span.ColorSpan;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MentionColorSpanFactory extends Lambda implements Function1 {

    public final int color;

    public MentionColorSpanFactory(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        // The match itself is not used; only its presence matters.
        Intrinsics.checkNotNullParameter((kotlin.text.MatchResult) o, "it");
        return new ColorSpan(color);
    }
}
