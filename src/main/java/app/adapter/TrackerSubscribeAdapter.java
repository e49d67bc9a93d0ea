/*
 * Binds tracker subscriptions (Option) into rows with a title, a last-update line, a progress bar
 * and an end text showing either the version or a failure mark.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import app.binding.BaseProgressTextBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model.Option;
import app.ui.util.FormatUtils;

public final class TrackerSubscribeAdapter extends BaseBindingAdapter {
    public TrackerSubscribeAdapter() {
        super(R.layout.item_tracker_subscribe, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Option option = (Option) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(option, "item");
        ((BaseProgressTextBinding) bindingViewHolder.binding).title.setText(option.description);
        ((BaseProgressTextBinding) bindingViewHolder.binding).subtitle.setText(context.getString(R.string.last_update_subscribe_template, new Object[]{FormatUtils.formatDateSeconds(option.timestamp)}));
        ((BaseProgressTextBinding) bindingViewHolder.binding).endText.setText(String.valueOf(option.version));
        View view = ((BaseProgressTextBinding) bindingViewHolder.binding).progressBar;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.progressBar");
        // The progress bar is visible only while isEnabled is true.
        view.setVisibility(option.isEnabled ? 0 : 8);
        ((BaseProgressTextBinding) bindingViewHolder.binding).endText.setText(option.visible ? String.valueOf(option.version) : "failed!");
    }
}
