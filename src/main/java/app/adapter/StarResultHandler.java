/*
 * Handles the result of a star request for a comment row. A true result marks the captured
 * ArticleItem liked, raises its likeCount and may redraw the like button; a false result only
 * shows a failure toast.
 */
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
    private final ArticleItem item;

    public StarResultHandler(CommentAdapter adapter, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding> holder, Context context) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
        // The item is read when the handler is built, at request time, so a holder recycled before
        // the result arrives still updates the original item.
        this.item = (ArticleItem) adapter.getDataAt(holder);
    }

    @Override
    public final Object invoke(Object success) {
        // On success the item captured when the request was made is updated, and the holder is
        // rebound only if it still shows that item when the result arrives.
        if (((Boolean) success).booleanValue()) {
            // Null when the holder had no item at construction, in which case nothing changes.
            if (item != null) {
                item.liked = true;
                // Each true result adds one, so a count of 4 becomes 5.
                item.likeCount++;
                if (adapter.getDataAt(holder) == item) {
                    CommentAdapter.bindLikeButton(adapter, holder);
                }
            }
        } else {
            // On failure the model stays unchanged.
            ToastUtilsKt.showContextToastResource(context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }
}
