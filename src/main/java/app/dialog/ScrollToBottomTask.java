/*
 * Sets the dialog's behavior back to state 3 and smoothly scrolls the reply list to its last
 * index, the entry ReplyCallback has just added.
 */
package app.dialog;

import kotlin.collections.CollectionsKt;

public final class ScrollToBottomTask implements Runnable {
    public final CommentChildrenDialog fragment;

    public ScrollToBottomTask(CommentChildrenDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getBehavior().setState(3);
        fragment.getBinding().rvComments.smoothScrollToPosition(CollectionsKt.getLastIndex(fragment.adapter.getData()));
    }
}
