/*
 * Click handler that advances playback by calling playNext on the shared player holder instance,
 * regardless of which view was clicked.
 */
package app.player.cover;

import android.view.View;

import app.core.AppContext;
import kotlin.Lazy;

public final class PlayerClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        Lazy componentKey = AppContext.componentKey;
        AppContext.PlayerHolder.getInstance().playNext();
    }

    public PlayerClickListener() {
    }
}
