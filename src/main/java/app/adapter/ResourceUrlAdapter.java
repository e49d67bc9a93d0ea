/*
 * Lists Link entries in item_resource_url rows. Each row shows the link's name, or its url when
 * the name is blank, next to a remove button whose visibility follows showRemove. The list given
 * to the constructor is stored as is and returned by getItems, so the caller and the adapter share
 * one list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemBinding2;
import app.model.Link;
import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

import java.util.ArrayList;

public final class ResourceUrlAdapter extends BaseBindingAdapter {
    /**
     * This is the caller's list itself, not a copy, so changes made through either reference are
     * seen by both.
     */
    public final ArrayList<Link> items2;

    /**
     * Read only in onBindViewHolder, so changing it affects rows only when they are bound again.
     */
    public boolean showRemove;

    public ResourceUrlAdapter(ArrayList items) {
        super(R.layout.item_resource_url, null, 6);
        this.items2 = items;
    }

    /**
     * Overrides the base adapter's item source so that it returns items2.
     */
    @Override
    public final ArrayList<Link> getItems() {
        return items2;
    }


    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Link item = (Link) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View imageButton = ((CommentItemBinding2) bindingViewHolder.binding).removeButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "holder.binding.ibRemove");
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        imageButton.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        // The url is shown when kotlin.text.StringsKt.isBlank(item.name) holds. Otherwise the name is shown.
        if (!kotlin.text.StringsKt.isBlank(item.name)) {
            ((CommentItemBinding2) bindingViewHolder.binding).comment.setText(item.name);
        } else {
            ((CommentItemBinding2) bindingViewHolder.binding).comment.setText(item.url);
        }
    }
}
