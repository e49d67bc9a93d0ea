/*
 * Forwards a tap on one child comment's text view to the owning ChildCommentsView's onItemClick
 * callback, passing that text view and its ChildComment. The callback is read from the view at
 * click time, not at construction, so a callback set or cleared after the listener is attached
 * still applies.
 */
package app.comment.ui;

import android.view.View;

import app.model.ArticleItem;
import com.jason.downloader.views.ChildCommentsView;
import com.jason.downloader.views.EmotionTextView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 子评论点击监听器
 */
public final class ChildCommentClickListener implements View.OnClickListener {
    public final ChildCommentsView childView;
    public final EmotionTextView textView;
    public final ArticleItem.ChildComment childComment;

    public ChildCommentClickListener(ChildCommentsView childView, EmotionTextView textView, ArticleItem.ChildComment childComment) {
        this.childView = childView;
        this.textView = textView;
        this.childComment = childComment;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(childView, "this$0");
        Intrinsics.checkNotNullParameter(textView, "$this_apply");
        Intrinsics.checkNotNullParameter(childComment, "$child");
        Function2 onItemClick = childView.onItemClick;
        // With no callback set, the tap is dropped and nothing else happens.
        if (onItemClick == null) {
            return;
        }
        onItemClick.invoke(textView, childComment);
    }
}
