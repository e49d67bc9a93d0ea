/*
 * Handles a click on a speed row by recording the item's speed in the adapter, then notifying its
 * listener.
 */
package app.player.selector;

import android.view.View;

import model.SpeedItem;

public final class SpeedItemClickListener implements View.OnClickListener {
    public final SpeedAdapter adapter;
    public final SpeedItem item;

    public SpeedItemClickListener(SpeedAdapter adapter, SpeedItem item, int i) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Set before the callback, so the listener already sees the new speed; nothing here
        // rebinds rows.
        this.adapter.speed = this.item.speed;
        SpeedAdapter.OnSpeedClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onSpeedClick(this.item);
        }
    }
}
