package app.player.cover;

import android.view.View;

import u4.AppContext;
import v5.ComponentKey;

public final class PlayerClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        ComponentKey componentKey = AppContext.componentKey;
        AppContext.Companion.getPlayer().release();
    }

    public PlayerClickListener() {
    }
}
