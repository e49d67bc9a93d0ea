/*
 * Two-argument callback that copies a child comment's content to the clipboard, then shows a
 * "content copied" toast; both steps use the context captured at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import clipboard.ClipboardUtils;
import app.model.ArticleItem;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CopyTextAction extends Lambda implements Function2 {
    public final Context context;

    public CopyTextAction(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view, Object child) {
        ArticleItem.ChildComment childComment = (ArticleItem.ChildComment) child;
        // The view argument is only null-checked; the copied text comes solely from the child
        // comment.
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(childComment, "child");
        ClipboardUtils.copyText(context, childComment.content);
        ToastUtilsKt.showContextToastResource(context, com.mankson.reader.R.string.content_copied);
        return Unit.INSTANCE;
    }
}
