/*
 * Click handler that advances the shared player holder to its next item.
 */
package app.player.cover;

import android.view.View;

import app.core.AppContext;

public final class NextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppContext.PlayerHolder.getInstance().playNext();
    }
}
