/*
 * List adapter for entries with a name, an optional subtitle and an optional cover image. Each
 * bind fills the row from a SelectItem, starts image loads through ImageLoader with
 * CoverLoadConfig or ThumbLoadConfig, highlights the row whose position equals selectedIndex, and
 * attaches a SelectItemClickListener that reports the position to listener.
 */
package app.player.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.adapter.BaseRvAdapter;
import com.mankson.reader.R;

import app.image.ImageLoader;
import kotlin.text.StringsKt;
import app.model.SelectItem;

public final class SelectAdapter extends BaseRvAdapter {
    /**
     * Compared with the row position, unlike the item index used by the scale and track adapters;
     * it defaults to 0.
     */
    public int selectedIndex;
    public OnIndexClickListener listener;

    public SelectAdapter() {
        super();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_player_video_select_view, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder holder, int position, Object item) {
        SelectViewHolder it = (SelectViewHolder) holder;
        SelectItem selectItem = (SelectItem) item;
        it.nameView.setText(selectItem.name);
        // 0 is View.VISIBLE and 8 is View.GONE, so a blank subtitle such as "  " removes the line
        // from the layout.
        it.subtitleView.setVisibility(!StringsKt.isBlank(selectItem.subtitle) ? 0 : 8);
        it.subtitleView.setText(selectItem.subtitle);
        // The cover is hidden only when there is neither a cover URL nor a thumbnail
        it.coverView.setVisibility(StringsKt.isBlank(selectItem.cover) && !selectItem.hasThumb ? 8 : 0);
        // With both a cover URL and a thumbnail, two loads target the same view, and the thumbnail
        // load is issued second; with a blank cover and hasThumb true, only the thumbnail is
        // loaded and the view stays visible.
        if (!StringsKt.isBlank(selectItem.cover)) {
            ImageLoader.loadUrl(it.coverView, selectItem.cover, CoverLoadConfig.INSTANCE);
        }
        if (selectItem.hasThumb) {
            ImageLoader.loadUrl(it.coverView, selectItem.thumb, ThumbLoadConfig.INSTANCE);
        }
        it.itemView.setSelected(this.selectedIndex == position);
        it.itemView.setOnClickListener(new SelectItemClickListener(this, position));
    }

    public final class SelectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView nameView;
        public final TextView subtitleView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.ivCover);
            this.coverView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvName);
            this.nameView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvSubtitle);
            this.subtitleView = (TextView) findViewById3;
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(int index);
    }
}
