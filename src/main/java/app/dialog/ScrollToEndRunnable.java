/*
 * Runnable that calls scrollToBottom on the given comment dialog when it runs.
 */
package app.dialog;

public final class ScrollToEndRunnable implements Runnable {
    public final AddCommentDialog dialog;

    public ScrollToEndRunnable(AddCommentDialog addCommentDialog) {
        dialog = addCommentDialog;
    }

    @Override
    public final void run() {
        dialog.scrollToBottom();
    }
}
