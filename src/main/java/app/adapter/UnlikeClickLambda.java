/*
 * Click handler that updateLikeButton installs on a liked row's like button. Each call checks that
 * the button argument is not null and then sends an unlike for the captured entity through
 * CommentChildAdapter.unlikeComment.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.data.CommentChildEntity;

import app.binding.CommentItemBaseBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.BaseBindingAdapter;

public final class UnlikeClickLambda extends Lambda implements Function1 {

    public final CommentChildEntity entity;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> holder;
    public final CommentChildAdapter owner;

    public UnlikeClickLambda(CommentChildAdapter owner, CommentChildEntity entity, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> holder) {
        super(1);
        this.owner = owner;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        // A null button argument throws here, so no request is sent.
        Intrinsics.checkNotNullParameter((MaterialButton) o, "it");
        // unlikeComment uses only this entity's id. The UnlikeResultCallback it creates captures
        // its own entity from the holder's current data.
        CommentChildAdapter.unlikeComment(owner, entity, holder);
        return Unit.INSTANCE;
    }
}
