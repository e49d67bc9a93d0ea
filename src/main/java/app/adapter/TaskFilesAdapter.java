/*
 * Binds torrent file rows. Each row shows the file name, an icon chosen from the file's category,
 * and a line with downloaded size, total size and a formatted percentage. The adapter keeps a
 * separate files list. onBindViewHolder looks there for an entry with the same absolute path as
 * the bound item and, when one is found, draws that entry instead of the bound item. The static
 * bindFileRow does the drawing and reads no adapter state.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.binding.IconTextBaseBinding;
import app.utils.FileExtensionUtil;
import app.ui.util.FormatUtils;
import app.utils.FileCategoryMapper;
import kotlin.jvm.internal.Intrinsics;
import torrent.TorrentFile;
import ui.binding.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TaskFilesAdapter extends BaseBindingAdapter {
    /**
     * Searched by absolute path on every bind. When it is empty, every row draws its own bound
     * item.
     */
    public final ArrayList<TorrentFile> files = new ArrayList();

    public TaskFilesAdapter() {
        super(R.layout.item_task_detail_files, null, 6);
    }

    /**
     * Draws one row from the given TorrentFile. Because it is static and reads no adapter state,
     * any caller with a holder and a TorrentFile can redraw a row.
     */
    @SuppressLint("SetTextI18n")
    public static void bindFileRow(BaseBindingAdapter.BindingViewHolder bindingViewHolder, TorrentFile torrentFile) {
        int i;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(torrentFile, "item");
        ((IconTextBaseBinding) bindingViewHolder.binding).firstText.setText(torrentFile.file.getName());
        ImageView imageView = ((IconTextBaseBinding) bindingViewHolder.binding).icon;
        String name = torrentFile.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
        // The file name's type is mapped to a category index. Indexes 0 to 9 each have their own
        // icon, and any other value falls through to the unknown icon.
        switch (FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType(name))) {
            case 0:
                i = R.drawable.ic_file_video_24;
                break;
            case 1:
                i = R.drawable.ic_file_image_24;
                break;
            case 2:
                i = R.drawable.ic_file_audio_24;
                break;
            case 3:
                i = R.drawable.ic_file_compress_24;
                break;
            case 4:
                i = R.drawable.ic_file_ppt_24;
                break;
            case 5:
                i = R.drawable.ic_file_text_24;
                break;
            case 6:
                i = R.drawable.ic_file_word_24;
                break;
            case 7:
                i = R.drawable.ic_file_excel_24;
                break;
            case 8:
                i = R.drawable.ic_file_application_24;
                break;
            case 9:
                i = R.drawable.ic_file_database_24;
                break;
            default:
                i = R.drawable.ic_file_unknown_24;
                break;
        }
        imageView.setImageResource(i);
        TextView textView = ((IconTextBaseBinding) bindingViewHolder.binding).secondText;
        String formatFileSize = FormatUtils.formatFileSize(torrentFile.downloaded);
        String formatFileSize2 = FormatUtils.formatFileSize(torrentFile.fileSize);
        // The pattern prints two decimals followed by a literal percent sign, so 12.5 becomes
        // "12.50 %". String.format uses the default locale, so the decimal separator may be a
        // comma.
        String str = "%.2f %%";
        // The value shown as a percentage is the priority field.
        float f = torrentFile.priority;
        String format = String.format(str, Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The spaces around the dash are full-width ideographic spaces, not ASCII spaces.
        textView.setText(formatFileSize + " / " + formatFileSize2 + "　-　" + format);
    }

    /**
     * Prefers the entry from files whose absolute path matches the bound item, and falls back to
     * the bound item itself.
     */
    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        TorrentFile torrentFile;
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) viewHolder;
        TorrentFile torrentFile2 = (TorrentFile) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(torrentFile2, "item");
        // The tag is set on every bind, so a recycled view never carries the previous file's path.
        bindingViewHolder.itemView.setTag(torrentFile2.file.getAbsolutePath());
        // Linear search in list order. The first entry with a matching path wins, so later
        // duplicates are never drawn. The search runs once per bind.
        Iterator<TorrentFile> it = this.files.iterator();
        while (true) {
            if (it.hasNext()) {
                torrentFile = it.next();
                if (Intrinsics.areEqual(torrentFile.file.getAbsolutePath(), torrentFile2.file.getAbsolutePath())) {
                    break;
                }
            } else {
                torrentFile = null;
                break;
            }
        }
        TorrentFile torrentFile3 = torrentFile;
        // No match in files, or an empty files list, means the bound item is drawn as it is.
        if (torrentFile3 == null) {
            torrentFile3 = torrentFile2;
        }
        bindFileRow(bindingViewHolder, torrentFile3);
    }
}
