/*
 * One-argument Kotlin click function that CommentAdapter throttles onto the like button of a
 * comment not yet liked. It passes the captured adapter, item and holder to likeComment, which
 * either starts the like request or asks the user to log in.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;

import app.binding.CommentItemBaseBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.ArticleItem;
import ui.binding.BaseBindingAdapter;

public final class LikeAction extends Lambda implements Function1 {
    public final CommentAdapter adapter;
    public final ArticleItem item;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> viewHolder;

    @Override
    public final Object invoke(Object o) {
        // The clicked button is only null-checked; everything the action needs comes from the
        // captured fields.
        Intrinsics.checkNotNullParameter((MaterialButton) o, "it");
        CommentAdapter.likeComment(this.adapter, this.item, this.viewHolder);
        // Unit is returned because Function1 must produce a value.
        return Unit.INSTANCE;
    }

    public LikeAction(CommentAdapter commentAdapter, ArticleItem articleItem, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> bindingViewHolder) {
        super(1);
        this.adapter = commentAdapter;
        this.item = articleItem;
        this.viewHolder = bindingViewHolder;
    }
}
