/*
 * Turns each regex match into a fresh ColorSpan in the ChildCommentsView's highlightColor. The
 * match is only null-checked, and its text plays no part.
 */
package app.comment.ui;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.views.ChildCommentsView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.MatchResult;

public final class CommentSpanColorizer extends Lambda implements Function1 {
    public final ChildCommentsView view;

    @Override
    public final Object invoke(Object obj) {
        MatchResult it = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // highlightColor is read on each call, so a color changed on the view applies to later
        // matches.
        return new ColorSpan(view.highlightColor);
    }

    public CommentSpanColorizer(ChildCommentsView view) {
        super(1);
        this.view = view;
    }
}
