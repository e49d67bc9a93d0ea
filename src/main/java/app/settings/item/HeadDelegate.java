/*
 * Renders a HeadItem as a section heading row. createViewHolder inflates the heading layout into a
 * HeadHolder, and bind writes the item's title into that holder's title view, which is looked up
 * once through a lazy and reused for every later bind of the same holder.
 */
package app.settings.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.binding2.ItemDelegate;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class HeadDelegate extends ItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_head_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HeadHolder(view);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        HeadHolder h = (HeadHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        // The cast fails if the item is not a HeadItem.
        HeadItem i = (HeadItem) item;
        // getValue runs findViewById only on the first bind; the check fails if the layout lacks
        // tvTitle.
        Object value = h.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-tvTitle>(...)");
        ((TextView) value).setText(i.title);
    }

    public static final class HeadHolder extends RecyclerView.ViewHolder {
        public final Lazy titleView;

        public HeadHolder(View view) {
            super(view);
            // The title view is found through a callback given to LazyKt.lazy.
            titleView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (TextView) view.findViewById(R.id.tvTitle);
                }
            });
        }
    }
}
