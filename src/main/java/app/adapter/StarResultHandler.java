package app.adapter;

import android.content.Context;

import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import app.binding.CommentItemBaseBinding;
import app.model.ArticleItem;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StarResultHandler extends Lambda implements Function1 {
    public final CommentAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> holder;
    public final Context context;

    public StarResultHandler(CommentAdapter adapter, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> holder, Context context) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object invoke(Object success) {
        // On success the item is looked up by the holder's current position rather than a captured
        // item, so the holder must still be bound when the result arrives.
        if (((Boolean) success).booleanValue()) {
            ((ArticleItem) adapter.getData(holder.getBindingAdapterPosition())).liked = true;
            ((ArticleItem) adapter.getData(holder.getBindingAdapterPosition())).likeCount++;
            // Rebinds so the button reflects the new starred flag and count.
            CommentAdapter.bindLikeButton(adapter, holder);
        } else {
            ToastUtilsKt.showContextToastResource(context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }
}
