/*
 * Abstract pair for one item kind: createViewHolder builds a holder, then bind fills that holder
 * with an item.
 */
package app.binding2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDelegate {
    public abstract void bind(RecyclerView.ViewHolder viewHolder, Object item);

    public abstract RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);
}
