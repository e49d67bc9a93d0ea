/*
 * Receives the Boolean outcome of a like request started by CommentChildAdapter.likeComment. On
 * true, it marks the captured entity as liked, adds one to its count, and restyles the row through
 * updateLikeButton. On false, it shows the fail_to_star toast using the context taken from the
 * holder's item view.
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

public final class LikeResultCallback extends Lambda implements Function1 {

    public final CommentChildAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder;
    public final Context context;
    private final CommentChildEntity entity;

    public LikeResultCallback(CommentChildAdapter adapter, BaseBindingAdapter.BindingViewHolder<CommentItemBaseBinding2> viewHolder, Context context) {
        super(1);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.context = context;
        // getDataAt may return null here. In that case a successful result changes nothing and no
        // restyle happens.
        this.entity = (CommentChildEntity) adapter.getDataAt(viewHolder);
    }

    @Override
    public final Object invoke(Object o) {
        // The entity captured at click time is updated; the button is restyled only while the
        // holder still shows that entity.
        if ((Boolean) o) {
            if (this.entity != null) {
                this.entity.setLiked(true);
                CommentChildEntity data = this.entity;
                // Example: a like count of 4 becomes 5. The change is made on the entity even when
                // it is no longer on screen, so a later bind shows it.
                data.setLikeCount(data.getLikeCount() + 1);
                if (this.adapter.getDataAt(this.viewHolder) == data) {
                    CommentChildAdapter.updateLikeButton(this.adapter, this.viewHolder);
                }
            }
        } else {
            // The failure path leaves the entity and the button as they were.
            ToastUtilsKt.showContextToastResource(this.context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }
}
