/*
 * A span factory called once per regex match. It returns a new ColorSpan built on the
 * TasksFragment's context; the match itself is only checked for null.
 */
package app.downloader.coroutine;

import android.content.Context;

import com.drake.spannable.span.ColorSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSpanFactory extends Lambda implements Function1 {
    public final TasksFragment fragment;

    public ColorSpanFactory(TasksFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((kotlin.text.MatchResult) it, "it");
        // requireContext throws IllegalStateException if the fragment is not attached when a match
        // is styled.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A fresh span is made for every match, because attaching the same span object to a
        // Spannable again moves it instead of adding a second range.
        return new ColorSpan(context);
    }
}
