/*
 * Observer that turns each emitted SelectItem into the current player entry. It marks the item
 * selected, adds it to the shared player's play list, and points the index at the last position of
 * that list.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jason.downloader.ui.activity.PreviewActivity;

import app.core.AppContext;
import app.model.SelectItem;
import kotlin.Lazy;

public final class PreviewStateObserver implements Observer {
    @Override
    public final void onChanged(Object p0) {
        SelectItem e = (SelectItem) p0;

        int i = PreviewActivity.defaultMode;
        String msg = e.name;
        // A name and a System.out lookup happen here but print nothing.
        System.out.getClass();

        e.selected = true;
        AppContext player = AppContext.PlayerHolder.getInstance();
        player.addItem(e);
        // Index is size minus 1, the last slot after addItem; for example, 2 existing items plus
        // this one gives size 3 and index 2.
        player.setIndex(player.playList.size() - 1);
    }
}
