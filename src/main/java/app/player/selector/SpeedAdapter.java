/*
 * List adapter for playback speed options: each row shows a SpeedItem name and is highlighted when
 * its speed equals the adapter's speed. A click goes through SpeedItemClickListener, which stores
 * the new speed and then tells listener.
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

import model.SpeedItem;

public final class SpeedAdapter extends BaseRvAdapter {
    public OnSpeedClickListener listener;
    /**
     * Set from the constructor and by clicks. Highlighting uses exact float equality, so an item
     * of 1.5f matches only a speed of exactly 1.5f, not a computed 1.4999f.
     */
    public float speed;

    public SpeedAdapter(float speed) {
        super();
        this.speed = speed;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_player_video_speed_view, parent, false);
        return new SpeedViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder holder, int position, Object item) {
        SpeedViewHolder viewHolder = (SpeedViewHolder) holder;
        SpeedItem speedItem = (SpeedItem) item;
        viewHolder.textView.setText(speedItem.name);
        // The speed is held once in the adapter, so every bound row is tested against the same
        // value.
        viewHolder.itemView.setSelected(this.speed == speedItem.speed);
        viewHolder.itemView.setOnClickListener(new SpeedItemClickListener(this, speedItem, position));
    }

    public final class SpeedViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.textView = (TextView) findViewById;
        }
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(SpeedItem item);
    }
}
