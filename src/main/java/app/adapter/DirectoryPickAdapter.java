/*
 * Binds File items into three-text rows. Each row shows the file name, the last-modified time
 * formatted to minutes, and a count of the entry's immediate subdirectories followed by " 项".
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import java.io.File;
import java.util.ArrayList;

import ui.binding.BaseBindingAdapter;
import app.binding.ThreeTextBinding;
import app.ui.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryPickAdapter extends BaseBindingAdapter {
    public DirectoryPickAdapter() {
        super(R.layout.item_pick_directory, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) viewHolder;
        File file = (File) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(file, "item");
        ((ThreeTextBinding) bindingViewHolder.binding).secondText.setText(file.getName());
        ((ThreeTextBinding) bindingViewHolder.binding).firstText.setText(FormatUtils.formatDateMinutes(file.lastModified()));
        TextView textView = ((ThreeTextBinding) bindingViewHolder.binding).thirdText;
        StringBuilder sb = new StringBuilder();
        // listFiles returns null when the entry is not a directory or cannot be read, which leaves
        // the count at 0.
        File[] listFiles = file.listFiles();
        int i7 = 0;
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList();
            int length = listFiles.length;
            int i8 = 0;
            while (i8 < length) {
                File file2 = listFiles[i8];
                i8++;
                // Only directories are counted, and only one level deep. A folder holding 3
                // subfolders and 10 files shows "3 项". The folder is listed again on every bind.
                if (file2.isDirectory()) {
                    arrayList.add(file2);
                }
            }
            i7 = arrayList.size();
        }
        sb.append(i7);
        sb.append(" 项");
        textView.setText(sb.toString());
    }
}
