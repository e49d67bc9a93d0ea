/*
 * Binds torrent Peer objects into item_task_detail_peers rows, setting each view from a string
 * template resource. Byte values go through FormatUtils.formatFileSize. A blank client name,
 * including one that is only whitespace, is shown as "??". progress() is multiplied by 100 for
 * both the text and the bar, so 0.456 shows as 45.6 in the template and as 45 on the bar, because
 * the int cast truncates.
 */
package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.binding.ProgressTextBaseBinding;
import app.ui.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import torrent.Peer;
import ui.binding.BaseBindingAdapter;

public final class PeerAdapter extends BaseBindingAdapter {

    public PeerAdapter() {
        super(R.layout.item_task_detail_peers, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Peer item = (Peer) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((ProgressTextBaseBinding) bindingViewHolder.binding).typeText.setText(item.ip());
        // The speed template receives the download speed first and the upload speed second, the
        // reverse of the order in which they are computed here.
        String ulinSpeedText = FormatUtils.formatFileSize(item.upSpeed());
        String dlinSpeedText = FormatUtils.formatFileSize(item.downSpeed());
        ((ProgressTextBaseBinding) bindingViewHolder.binding).sizeText.setText(context.getString(R.string.download_upload_speed_template, dlinSpeedText, ulinSpeedText));
        // The totals template also receives download first and upload second.
        String uploadSizeText = FormatUtils.formatFileSize(item.totalUpload());
        String downloadSizeText = FormatUtils.formatFileSize(item.totalDownload());
        ((ProgressTextBaseBinding) bindingViewHolder.binding).pathText.setText(context.getString(R.string.peer_total_download_upload_template, downloadSizeText, uploadSizeText));
        ((ProgressTextBaseBinding) bindingViewHolder.binding).dateText.setText(context.getString(R.string.peer_port_template, Integer.valueOf(item.port)));
        ((ProgressTextBaseBinding) bindingViewHolder.binding).nameText.setText(context.getString(R.string.peer_client_template, kotlin.text.StringsKt.isBlank(item.client()) ? "??" : item.client()));
        ((ProgressTextBaseBinding) bindingViewHolder.binding).statusText.setText(context.getString(R.string.peer_progress_template, Float.valueOf(item.progress() * 100.0f)));
        ((ProgressTextBaseBinding) bindingViewHolder.binding).progressBar.setProgress((int) (item.progress() * 100.0f));
        // The connection type is read once and compared by identity against the enum constants.
        org.libtorrent4j.PeerInfo.ConnectionType connectionType = item.connectionType();
        // Only the three known connection types get a label. Any other value, including null,
        // shows "Unknown".
        if (connectionType == org.libtorrent4j.PeerInfo.ConnectionType.STANDARD_BITTORRENT) {
            ((ProgressTextBaseBinding) bindingViewHolder.binding).rateText.setText(context.getString(R.string.peer_connection_type_template, "BT"));
        } else if (connectionType == org.libtorrent4j.PeerInfo.ConnectionType.WEB_SEED) {
            ((ProgressTextBaseBinding) bindingViewHolder.binding).rateText.setText(context.getString(R.string.peer_connection_type_template, "WEB"));
        } else if (connectionType == org.libtorrent4j.PeerInfo.ConnectionType.HTTP_SEED) {
            ((ProgressTextBaseBinding) bindingViewHolder.binding).rateText.setText(context.getString(R.string.peer_connection_type_template, "HTTP"));
        } else {
            ((ProgressTextBaseBinding) bindingViewHolder.binding).rateText.setText(context.getString(R.string.peer_connection_type_template, "Unknown"));
        }
    }
}
