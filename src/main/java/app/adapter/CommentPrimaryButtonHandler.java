/*
 * Button callback for a child comment row. When invoked with the tapped MaterialButton, it calls
 * CommentChildAdapter.unlikeComment with the adapter, entity and holder captured at construction,
 * then returns Unit.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.data.CommentChildEntity;

import ui.binding.BaseBindingAdapter;
import app.binding.CommentItemBaseBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentPrimaryButtonHandler extends Lambda implements Function1 {
    public final CommentChildAdapter adapter;
    public final CommentChildEntity entity;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> holder;

    public CommentPrimaryButtonHandler(CommentChildAdapter adapter, CommentChildEntity entity, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> holder) {
        super(1);
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
        // The button is only null-checked; the action works from the captured entity and holder,
        // not from the button.
        CommentChildAdapter.unlikeComment(adapter, entity, holder);
        return Unit.INSTANCE;
    }
}
