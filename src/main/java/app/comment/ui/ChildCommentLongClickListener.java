/*
 * Forwards a long press on one child comment's text view to the owning ChildCommentsView's
 * onItemLongClick callback, with that text view and its ChildComment. The callback is read from
 * the view at press time.
 */
package app.comment.ui;

import android.view.View;

import app.model.ArticleItem;
import com.jason.downloader.views.ChildCommentsView;
import com.jason.downloader.views.EmotionTextView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 子评论长按监听器
 */
public final class ChildCommentLongClickListener implements View.OnLongClickListener {
    public final ChildCommentsView childView;
    public final EmotionTextView textView;
    public final ArticleItem.ChildComment childComment;

    public ChildCommentLongClickListener(ChildCommentsView childView, EmotionTextView textView, ArticleItem.ChildComment childComment) {
        this.childView = childView;
        this.textView = textView;
        this.childComment = childComment;
    }

    @Override
    public final boolean onLongClick(View it) {
        Intrinsics.checkNotNullParameter(childView, "this$0");
        Intrinsics.checkNotNullParameter(textView, "$this_apply");
        Intrinsics.checkNotNullParameter(childComment, "$child");
        Function2 onItemLongClick = childView.onItemLongClick;
        if (onItemLongClick != null) {
            onItemLongClick.invoke(textView, childComment);
        }
        // Returns true even when no callback is set, so every long press counts as handled and the
        // view does not follow it with a normal click.
        return true;
    }
}
