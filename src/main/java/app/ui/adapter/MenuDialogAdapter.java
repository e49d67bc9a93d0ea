/*
 * RecyclerView adapter for menu dialog rows. Each row is inflated from a layout and held in a
 * MenuViewHolder, whose title text and corner image are bound from a MenuItem2. The corner image
 * is shown or hidden per item, and item storage is left to the BaseRvAdapter superclass.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.adapter.BaseRvAdapter;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.model.MenuItem2;

public final class MenuDialogAdapter extends BaseRvAdapter {
    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        RecyclerView.ViewHolder holder = viewHolder;
        MenuItem2 menuItem = (MenuItem2) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Assumes the holder was created by onCreateViewHolder below; any other holder type raises
        // ClassCastException.
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.titleView.setText(menuItem.title);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden corner takes up no space in the row.
        menuViewHolder.cornerView.setVisibility(menuItem.showCorner ? 0 : 8);
    }

    public MenuDialogAdapter() {
        super(null, 1, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent, so layout parameters on the XML root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_menu_dialog, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MenuViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. Both views are looked up once
     * here instead of on every bind.
     */
    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView cornerView;

        public MenuViewHolder(View view) {
            super(view);
            View title = view.findViewById(R.id.tvTitle);
            // Fails at creation if the layout lacks either view.
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) title;
            View corner = view.findViewById(R.id.ivConner);
            Intrinsics.checkNotNullExpressionValue(corner, "itemView.findViewById(R.id.ivConner)");
            this.cornerView = (ImageView) corner;
        }
    }
}
