/*
 * Binds plain strings into item_url_seeds rows, one text view each.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import app.binding.TextOnlyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UrlSeedsAdapter extends BaseBindingAdapter {
    public UrlSeedsAdapter() {
        super(R.layout.item_url_seeds, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // Items must be Strings; the cast throws for anything else, and a null item fails the
        // check below.
        String str = (String) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        ((TextOnlyBinding) bindingViewHolder.binding).textView.setText(str);
    }
}
