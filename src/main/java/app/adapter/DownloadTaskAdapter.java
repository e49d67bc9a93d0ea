/*
 * Binds download tasks into rows, using a live TorrentStatus from the taskInfos map, keyed by task
 * key, when one exists and the task's own stored figures otherwise. The map is filled from
 * outside; an entry added later only takes effect when the row is bound again. In both branches
 * the row view is tagged with the task key.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import java.util.HashMap;

import app.binding.DownloadProgressBindingBase;
import app.download.TaskDownloader;
import app.ui.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;
import app.downloader.coroutine2.TaskItemBinder;
import torrent.TorrentStatus;

// 下载任务适配器
public final class DownloadTaskAdapter extends BaseBindingAdapter {
    // 任务状态，按任务 key 索引
    public HashMap<String, TorrentStatus> taskInfos = new HashMap<>();

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object downloadModel) {
        BindingViewHolder<DownloadProgressBindingBase> holder = (BindingViewHolder<DownloadProgressBindingBase>) viewHolder;
        TaskDownloader item = (TaskDownloader) downloadModel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A missing key and a key mapped to null both lead to the fallback branch, which shows the
        // stored byte counts, peer info, created time and a progress value multiplied by 10 and
        // truncated, so 42.37 becomes 423.
        TorrentStatus taskInfo = taskInfos.get(item.taskKey);
        // 有状态信息时交给 TaskItemBinder 绑定，否则显示初始信息
        if (taskInfo != null) {
            // 以任务 key 作为标签
            holder.itemView.setTag(item.taskKey);
            // 使用状态信息绑定
            new TaskItemBinder(holder).bind(taskInfo);
        }else{
            // 以任务 key 作为标签
            holder.itemView.setTag(item.taskKey);
            // 设置名称
            holder.binding.tvSpeed.setText(item.taskName);
            // 设置进度文字（无信息时显示初始态）
            holder.binding.tvStatus.setText("0 B/s");
            // 设置进度文字（无信息时显示初始态）
            holder.binding.tvSubtitle.setText("0 B/s");
            // 设置文件大小+进度文字（无信息时显示初始态）
            holder.binding.tvSize.setText(FormatUtils.formatFileSize(item.getDownloadedBytes()) + " / " + FormatUtils.formatFileSize(item.getTotalSize()));
            // 设置peer信息
            holder.binding.tvProgress.setText(item.getPeerInfo());
            // 设置创建时间
            holder.binding.tvTitle.setText(FormatUtils.formatDateSeconds(item.createdTime));
            // 设置进度（带动画）
            holder.binding.progressIndicator.setProgressCompat((int) (item.getProgress() * 10), true);
            // 设置按钮为检查中状态并移除点击事件
            holder.binding.btnPrimary.setIconResource(R.drawable.ic_baseline_cloud_sync_14);
            // Without status data the button is only a checking indicator, and its listener is
            // cleared so a recycled row keeps no click handler from an earlier bind.
            holder.binding.btnPrimary.setText(R.string.task_button_checking);
            holder.binding.btnPrimary.setOnClickListener(null);
            // The leading icon depends only on isXunleiTask: a bolt when true, a person when
            // false.
            if(item.isXunleiTask){
                holder.binding.ivIcon.setImageResource(R.drawable.ic_baseline_electric_bolt_14);
            }else{
                holder.binding.ivIcon.setImageResource(R.drawable.ic_baseline_person_14);
            }
        }
    }

    /**
     * The adapter starts with no data list.
     */
    public DownloadTaskAdapter() {
        super(R.layout.item_download_task, null, 6);
    }
}
