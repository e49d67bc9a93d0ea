/*
 * Receives the Boolean outcome of an unlike request from CommentChildAdapter.unlikeComment. On
 * true, it clears the liked flag of the entity captured at construction, subtracts one from its
 * count, and restyles the row through updateLikeButton. On false, it shows the fail_to_star toast,
 * the same string a failed like uses.
 */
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

public final class UnlikeResultCallback extends Lambda implements Function1 {

    public final CommentChildAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder;
    public final Context context;
    private final CommentChildEntity entity;

    public UnlikeResultCallback(CommentChildAdapter adapter, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder, Context context) {
        super(1);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.context = context;
        // getDataAt may return null here. In that case a successful result changes nothing and the
        // button is not restyled.
        this.entity = (CommentChildEntity) adapter.getDataAt(viewHolder);
    }

    @Override
    public final Object invoke(Object o) {
        // The entry is the entity captured when the request was made; the holder is restyled only
        // while it still shows that entity.
        if (((Boolean) o)) {
            if (entity != null) {
                entity.setLiked(false);
                // Example: a like count of 5 becomes 4. The change stays on the entity even if the
                // row is off screen, so the next bind shows it.
                entity.setLikeCount(entity.getLikeCount() - 1);
                if (adapter.getDataAt(viewHolder) == entity) {
                    CommentChildAdapter.updateLikeButton(adapter, viewHolder);
                }
            }
        } else {
            // The failure path leaves the entity and the button as they were.
            ToastUtilsKt.showContextToastResource(context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }
}
