/*
 * Intent-builder callback for startActivity that puts the stored articleId into the intent under
 * the key articleId and returns Unit.
 */
package app.ui.handlers;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartArticleAction extends Lambda implements Function1 {
    public final String articleId;

    public StartArticleAction(String articleId) {
        super(1);
        this.articleId = articleId;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        // Only the intent is null-checked, so a null articleId is stored as a null extra.
        intent.putExtra("articleId", articleId);
        return Unit.INSTANCE;
    }
}
