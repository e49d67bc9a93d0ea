/*
 * Reloads a CommentsFragment's comments by showing the loading state, then asking its
 * ReplyViewModel for replies under the fragment's parentId. Both fields must already be set by
 * initView, or the call throws.
 */
package app.taskdetail;

import app.binding.CommentListBindingBase;
import app.viewmodel.ReplyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.BaseBindingFragment;

public final class ResetCommentsAction extends Lambda implements Function0 {
    public final CommentsFragment fragment;

    public ResetCommentsAction(CommentsFragment commentsFragment) {
        super(0);
        this.fragment = commentsFragment;
    }

    @Override
    public final Object invoke() {
        BaseBindingFragment baseBindingFragment = this.fragment;
        ((CommentListBindingBase) baseBindingFragment.getBinding()).stateLayout.showLoading(null);
        CommentsFragment commentsFragment = this.fragment;
        ReplyViewModel friendsViewModels = commentsFragment.commentViewModel;
        if (friendsViewModels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw (null);
        } else {
            String id = commentsFragment.parentId;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentId");
                throw (null);
            } else {
                // The first flag is true only while the view model is on page 1. For example,
                // after two load-mores page is 3 and the flag is false.
                boolean reload = friendsViewModels.page == 1;
                boolean v3 = false;
                // The last argument is false here, whereas the load-more handler in
                // CommentsFragment passes true.
                friendsViewModels.loadReplies(id, reload, v3);
                return Unit.INSTANCE;
            }
        }
    }
}
