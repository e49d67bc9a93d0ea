/*
 * Runs the stored no-argument callback each time the view is clicked. The kind value only picks
 * which branch reports a null callback, and both branches invoke it in the same way.
 */
package app.player;

import android.view.View;

import app.player.cover.PlayerErrorView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Zero selects the first branch; any other value falls to the default branch.
     */
    public final int kind;
    public final Function0 callback;

    public ActionClickListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Function0 action = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$onPipListener");
                action.invoke();
                return;
            default:
                int state = PlayerErrorView.STATE_IDLE;
                Intrinsics.checkNotNullParameter(action, "$block");
                action.invoke();
                return;
        }
    }
}
