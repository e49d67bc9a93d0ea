/*
 * Reports the clicked row's position, fixed when the row was bound, to the SelectAdapter's
 * listener.
 */
package app.player.selector;

import android.view.View;

public final class SelectItemClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final int position;

    public SelectItemClickListener(SelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Read at click time; if no listener is set, the click does nothing.
        SelectAdapter.OnIndexClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onIndexClick(this.position);
        }
    }
}
