/*
 * Button callback for a comment row. When invoked with the tapped MaterialButton, it calls
 * CommentAdapter.likeComment with the adapter, item and holder captured at construction, then
 * returns Unit.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;

import ui.binding.BaseBindingAdapter;
import app.binding.CommentItemBaseBinding;
import app.model.ArticleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSecondaryButtonHandler extends Lambda implements Function1 {
    public final CommentAdapter adapter;
    public final ArticleItem item;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> holder;

    public ItemSecondaryButtonHandler(CommentAdapter adapter, ArticleItem item, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> holder) {
        super(1);
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialButton) it, "it");
        // The button is only null-checked; the action works from the captured item and holder.
        CommentAdapter.likeComment(adapter, item, holder);
        return Unit.INSTANCE;
    }
}
