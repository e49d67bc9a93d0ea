/*
 * On click, sets the shared player holder's state to 0, then calls its reset.
 */
package app.player.cover;

import android.view.View;

import app.core.AppContext;

public final class PlayerResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        AppContext.PlayerHolder.getInstance().state = 0;
        AppContext.PlayerHolder.getInstance().reset();
    }
}
