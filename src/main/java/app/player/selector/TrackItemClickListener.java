/*
 * Passes the Track of a clicked row to the TrackAdapter's listener, read at click time.
 */
package app.player.selector;

import android.view.View;

import xyz.doikki.videoplayer.model.Track;

public final class TrackItemClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final Track track;

    public TrackItemClickListener(TrackAdapter adapter, int i, Track track) {
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public final void onClick(View it) {
        // With no listener set, the click is dropped, and the adapter's selection is not touched.
        TrackAdapter.OnTrackClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onTrackClick(this.track);
        }
    }
}
