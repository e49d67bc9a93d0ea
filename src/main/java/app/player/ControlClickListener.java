/*
 * Click listener that releases the player held by AppContext.PlayerHolder; every value of kind
 * ends in the same release call.
 */
package app.player;

import android.view.View;

import app.core.AppContext;
import app.player.cover.ControlView;

public final class ControlClickListener implements View.OnClickListener {

    public final int kind;

    public ControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                kotlin.Lazy lazyInstance = AppContext.componentKey;
                // The player comes from PlayerHolder, so the listener keeps no reference to a
                // player or view of its own.
                AppContext.PlayerHolder.getInstance().release();
                return;
            }
            default: {
                int mode = ControlView.DEFAULT_MODE;
                kotlin.Lazy lazyInstance = AppContext.componentKey;
                AppContext.PlayerHolder.getInstance().release();
                return;
            }
        }
    }
}
