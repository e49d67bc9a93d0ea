/*
 * List adapter for tracks: each row shows a Track's name, is highlighted when the track's index
 * equals selectedIndex, and on click passes the Track to listener via TrackItemClickListener. The
 * click path leaves selectedIndex as it is.
 */
package app.player.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.adapter.BaseRvAdapter;
import com.mankson.reader.R;

import xyz.doikki.videoplayer.model.Track;

public final class TrackAdapter extends BaseRvAdapter {
    public OnTrackClickListener listener;
    /**
     * Given by the constructor and compared with Track.index, not the row position: with tracks
     * indexed 2, 5 and 7 and selectedIndex 5, the second row is highlighted.
     */
    public int selectedIndex;

    public TrackAdapter(int selectedIndex) {
        super();
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_player_video_track_view, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder holder, int position, Object item) {
        TrackViewHolder viewHolder = (TrackViewHolder) holder;
        Track track = (Track) item;
        viewHolder.textView.setText(track.name);
        viewHolder.itemView.setSelected(this.selectedIndex == track.index);
        viewHolder.itemView.setOnClickListener(new TrackItemClickListener(this, position, track));
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TrackViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvName);
            // If the row layout's tvName view is not a TextView, this cast throws when the holder
            // is created.
            this.textView = (TextView) findViewById;
        }
    }

    public interface OnTrackClickListener {
        void onTrackClick(Track item);
    }
}
