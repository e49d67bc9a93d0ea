package app.dialog;

import common.ClassResolver;

public final class ScrollToBottomTask implements Runnable {
    public final CommentChildrenDialog fragment;

    public ScrollToBottomTask(CommentChildrenDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getBehavior().n(3);
        // Scrolls to the last item, which is the reply just appended by ReplyCallback.
        fragment.getBinding().rvComments.smoothScrollToPosition(ClassResolver.lastIndex(fragment.adapter.getData()));
    }
}
