/*
 * Turns each regex match into a fresh ColorSpan built from the article detail activity, so one
 * instance can serve as a per-match span factory when styling matched text.
 */
package app.ui.handlers;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class ArticleColorSpanFactory extends Lambda implements Function1 {
    public final ArticleDetailActivity activity;

    public ArticleColorSpanFactory(ArticleDetailActivity articleDetailActivity) {
        super(1);
        this.activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
        // The match is only null-checked and never read, so every call yields a new span.
        return new ColorSpan(this.activity);
    }
}
