/*
 * Two-argument Kotlin function used as the item-click handler of a child-comments view: when a
 * child comment is clicked, it forwards the parent comment, the parent's id, and the child's
 * author name and id to the adapter's reply listener.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.ArticleItem;

public final class ChildReplyHandler extends Lambda implements Function2 {
    public final CommentAdapter adapter;
    public final ArticleItem item;

    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        ArticleItem.ChildComment childComment = (ArticleItem.ChildComment) o1;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(childComment, "child");
        // The listener is read at click time, not at construction, so a listener set on the
        // adapter after binding is still used. When it is null the click does nothing.
        CommentAdapter.ReplyListener replyListener = this.adapter.replyListener;
        if (replyListener != null) {
            ArticleItem item = this.item;
            replyListener.onReply(item, item.id, childComment.fromUserName, childComment.id);
        }
        // Unit is returned because Function2 must produce a value.
        return Unit.INSTANCE;
    }

    public ChildReplyHandler(CommentAdapter commentAdapter, ArticleItem articleItem) {
        super(2);
        this.adapter = commentAdapter;
        this.item = articleItem;
    }
}
