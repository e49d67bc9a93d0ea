/*
 * Builds a color span for each regex match given to it; the match is null-checked but otherwise
 * ignored, and the span comes from the fragment's context.
 */
package app.taskdetail;

import android.content.Context;

import com.drake.spannable.span.ColorSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class ColorSpanFactory2 extends Lambda implements Function1 {
    public final TaskFilesFragment fragment;

    public ColorSpanFactory2(TaskFilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult item = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // requireContext throws IllegalStateException if the fragment has been detached, so the
        // span can only be built while it is attached.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return new ColorSpan(context);
    }
}
