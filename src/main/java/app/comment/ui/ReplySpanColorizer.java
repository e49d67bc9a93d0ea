package app.comment.ui;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.views.ChildCommentsView;

import a2.ClassResolver;

import h6.Function1;

import i6.Intrinsics;
import i6.Lambda;

import p6.MatchResult;

public final class ReplySpanColorizer extends Lambda implements Function1 {
    public final ChildCommentsView view;

    @Override
    public final Object invoke(Object obj) {
        MatchResult it = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Every match gets the same color span, and the match text is ignored. The color is read
        // per match, so highlightColor changes apply.
        return ClassResolver.wrap(new ColorSpan(view.highlightColor));
    }

    public ReplySpanColorizer(ChildCommentsView view) {
        super(1);
        this.view = view;
    }
}
