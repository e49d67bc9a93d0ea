package app.adapter;

import android.content.Context;

import app.binding.CommentItemBaseBinding2;
import app.torrent.ToastUtilsKt;
import com.jason.downloader.data.CommentChildEntity;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.BaseBindingAdapter;

/**
 * Result of an unlike request. On true it clears liked, takes one from the count (5 becomes 4) and
 * restyles the button. On false it only shows a toast.
 */
public final class UnlikeResultCallback extends Lambda implements Function1 {

    public final CommentChildAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder;
    public final Context context;

    public UnlikeResultCallback(CommentChildAdapter adapter, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder, Context context) {
        super(1);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        // The entry is looked up at the holder's current adapter position, not taken from the
        // entity captured at click time.
        if (((Boolean) o)) {
            ((CommentChildEntity) adapter.getData(viewHolder.getBindingAdapterPosition())).setLiked(false);
            CommentChildEntity item = (CommentChildEntity) adapter.getData(viewHolder.getBindingAdapterPosition());
            item.setLikeCount(item.getLikeCount() - 1);
            CommentChildAdapter.updateLikeButton(adapter, viewHolder);
        } else {
            ToastUtilsKt.showContextToastResource(context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }
}
