/*
 * Click handler that holds an ArticleAdapter, a MediaItem and a post row's holder. When it is
 * invoked with the clicked MaterialButton, it passes those three to
 * ArticleAdapter.fetchArticleInfo and returns Unit.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;

import app.binding.PostItemBinding;
import app.model.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.BaseBindingAdapter;

public final class ActionClickLambdaAlt extends Lambda implements Function1 {
    public final BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder;
    public final MediaItem item;

    public final ArticleAdapter owner;

    public ActionClickLambdaAlt(ArticleAdapter owner, MediaItem item, BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder) {
        super(1);
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument passes the cast and then throws in the null check. Any other
        // non-MaterialButton argument fails the cast.
        Intrinsics.checkNotNullParameter((MaterialButton) o, "it");
        // Differs from ActionClickLambda only in calling fetchArticleInfo instead of
        // fetchArticleData. The button itself is not passed on.
        ArticleAdapter.fetchArticleInfo(owner, item, holder);
        return Unit.INSTANCE;
    }
}
