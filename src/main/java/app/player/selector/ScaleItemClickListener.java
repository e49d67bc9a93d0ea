/*
 * Forwards a click on a scale row to the adapter's listener.
 */
package app.player.selector;

import android.view.View;

import model.ScaleItem;

public final class ScaleItemClickListener implements View.OnClickListener {
    public final ScaleAdapter adapter;
    public final ScaleItem item;

    public ScaleItemClickListener(ScaleAdapter adapter, int position, ScaleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after binding is still used; with none
        // set, the click is ignored.
        ScaleAdapter.OnScaleClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onScaleClick(this.item);
        }
    }
}
