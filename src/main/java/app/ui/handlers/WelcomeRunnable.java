/*
 * Runnable that calls navigateNext on the captured welcome activity when run.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.WelcomeActivity;

public final class WelcomeRunnable implements Runnable {
    /**
     * Activity whose navigateNext is called from run.
     */
    public final WelcomeActivity $tmp0_rcvr;

    public WelcomeRunnable(WelcomeActivity instance) {
        this.$tmp0_rcvr = instance;
    }

    @Override
    public final void run() {
        WelcomeActivity this$0 = this.$tmp0_rcvr;
        int i = WelcomeActivity.defaultDelay;
        this$0.navigateNext();
    }
}
