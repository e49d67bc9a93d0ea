/*
 * List adapter for scale options: each row shows a ScaleItem name, is highlighted when its index
 * equals selectedIndex, and on click hands the item to listener through ScaleItemClickListener.
 * Clicking does not change selectedIndex here, so the highlight moves only after the owner updates
 * it and rows are bound again.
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

import model.ScaleItem;

public final class ScaleAdapter extends BaseRvAdapter {
    public OnScaleClickListener listener;
    /**
     * Starts at 0, so the item with index 0 is highlighted until this changes; it is matched
     * against ScaleItem.index, not the row position.
     */
    public int selectedIndex;

    public ScaleAdapter() {
        super();
        this.selectedIndex = 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_player_video_scale_view, parent, false);
        return new ScaleViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder holder, int position, Object item) {
        ScaleViewHolder viewHolder = (ScaleViewHolder) holder;
        ScaleItem scaleItem = (ScaleItem) item;
        viewHolder.textView.setText(scaleItem.name);
        viewHolder.itemView.setSelected(this.selectedIndex == scaleItem.index);
        // A new click listener is made on each bind, so a recycled view reports the item it now
        // shows.
        viewHolder.itemView.setOnClickListener(new ScaleItemClickListener(this, position, scaleItem));
    }

    public final class ScaleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ScaleViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvText);
            this.textView = (TextView) findViewById;
        }
    }

    public interface OnScaleClickListener {
        void onScaleClick(ScaleItem item);
    }
}
