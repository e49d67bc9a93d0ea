/*
 * Opens the comment dialog for a new top-level comment on a CommentsFragment's current task, using
 * the fragment's parentId as the target. refreshInputAvatar uses it as the input's click action
 * when a login token is present.
 */
package app.taskdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCurrentTaskComment extends Lambda implements Function0 {
    public final CommentsFragment fragment;

    public AddCurrentTaskComment(CommentsFragment commentsFragment) {
        super(0);
        this.fragment = commentsFragment;
    }

    @Override
    public final Object invoke() {
        CommentsFragment commentsFragment = this.fragment;
        // parentId is set only once initView has found the task, so invoking this earlier throws
        // instead of opening a dialog.
        String id = commentsFragment.parentId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentId");
            throw (null);
        } else {
            // No item is passed, so if the dialog reports a reply, the sent callback adds nothing
            // locally. The name and account arguments are fixed literals here.
            commentsFragment.showCommentDialog(null, id, "\u5f53\u524d\u4efb\u52a1", "123456", false);
            return Unit.INSTANCE;
        }
    }
}
