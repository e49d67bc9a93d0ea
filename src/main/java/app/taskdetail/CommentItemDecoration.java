/*
 * Configures the DividerDecoration for the comment list with 15dp left and right insets, including
 * the first item but not the last. CommentsFragment passes the shared instance to
 * TorrentUtils.addDividerDecoration.
 */
package app.taskdetail;

import android.content.res.Resources;

import decoration.DividerDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentItemDecoration extends Lambda implements Function1 {
    public static final CommentItemDecoration INSTANCE = new CommentItemDecoration();

    @Override
    public final Object invoke(final Object o) {
        DividerDecoration commentItemDecoration = (DividerDecoration) o;
        Intrinsics.checkNotNullParameter(commentItemDecoration, "$this$verticalItemDecoration");
        commentItemDecoration.includeFirst = true;
        // The SnapshotItemDecoration sets includeLast to true, but the comment list leaves it
        // false.
        commentItemDecoration.includeLast = false;

        // 15dp
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3, 15 * 3 + 0.5 = 45.5, which casts to 45.
        commentItemDecoration.leftSpacing = (int) (density * 15 + 0.5f);
        // The same value as leftSpacing, computed again from the system display metrics instead of
        // reusing density.
        commentItemDecoration.rightSpacing = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

        return Unit.INSTANCE;
    }

    public CommentItemDecoration() {
        super(1);
    }
}
