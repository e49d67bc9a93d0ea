/*
 * Shows a torrent's trackers. Each row is bound from the entry in the trackers cache with the same
 * URL when there is one, and otherwise from the row's own TrackerInfo. bindTrackerStatus is static
 * and needs only a holder and a TrackerInfo.
 */
package app.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import java.util.ArrayList;

import app.binding.TrackerItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingAdapter;
import torrent.TrackerInfo;

public final class TrackerAdapter extends BaseBindingAdapter {
    // Tracker 缓存
    public final ArrayList<TrackerInfo> trackers = new ArrayList<>();

    /**
     * Tags the row with the tracker URL, shows the URL, and picks the status color and text by the
     * state's ordinal: ordinal 1 gets the accent color and the working text, and ordinals 0, 2, 3
     * and 4 get the secondary text color.
     */
    public static void bindTrackerStatus(BaseBindingAdapter.BindingViewHolder holder, TrackerInfo tracker) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(tracker, "item");
        Context context = holder.itemView.getContext();
        // Colors are looked up from the row's own context on every call, so they follow that
        // context's theme.
        int primaryColor = ContextCompat.getColor(context, R.color.colorAccent);
        int secondaryColor = ContextCompat.getColor(context, R.color.colorTextSecond);
        // 以 URL 作为标签
        holder.itemView.setTag(tracker.url);
        // 设置 URL
        ((TrackerItemBaseBinding) holder.binding).tvTracker.setText(tracker.url);
        // 设置状态（样式+文本），按状态的序号区分
        switch (tracker.state.ordinal()) {
            // Only ordinal 0 shows the tracker's own message, and it falls back to the
            // unknown-state string when that message is blank, meaning empty or only whitespace.
            case 0:
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setTextColor(secondaryColor);
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setText(StringsKt.isBlank(tracker.message) ? context.getString(R.string.tracker_state_unknown) : tracker.message);
                break;
            case 1:
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setTextColor(primaryColor);
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setText(context.getString(R.string.tracker_state_working));
                break;
            case 2:
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setTextColor(secondaryColor);
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setText(context.getString(R.string.tracker_state_updating));
                break;
            case 3:
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setTextColor(secondaryColor);
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setText(context.getString(R.string.tracker_state_not_contacted));
                break;
            case 4:
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setTextColor(secondaryColor);
                ((TrackerItemBaseBinding) holder.binding).tvStatus.setText(context.getString(R.string.tracker_state_not_working));
                break;
        }
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object downloadModel) {
        BindingViewHolder<TrackerItemBaseBinding> holder = (BindingViewHolder<TrackerItemBaseBinding>) viewHolder;
        TrackerInfo item = (TrackerInfo) downloadModel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // 优先使用缓存中同一 URL 的 Tracker 数据绑定
        TrackerInfo cachedTracker = null;
        // A linear scan with null-safe URL equality: the first cache entry with the same URL wins,
        // so any later duplicates in the list are never shown.
        for (TrackerInfo t : trackers) {
            if (Intrinsics.areEqual(t.url, item.url)) {
                cachedTracker = t;
                break;
            }
        }
        // If the cache has no entry for the URL, the list item itself is bound, so the row still
        // shows before the cache is filled.
        bindTrackerStatus(holder, cachedTracker != null ? cachedTracker : item);
    }

    public TrackerAdapter() {
        super(R.layout.item_task_detail_trackers, null, 6);
    }
}
