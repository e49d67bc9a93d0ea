/*
 * Row click handler for the torrent file picker, built with one FileNode, its adapter and the row
 * holder. A folder click opens that folder in place, and a file click flips the row's checkbox and
 * records the new state in the adapter. Both paths end by invoking the adapter's
 * dataChangedCallback if one is set.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

import app.binding.FileItemBindingBase;
import filetree.FileNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final FileNode item;
    public final TorrentSelectAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder holder;

    public ItemClickListener(FileNode item,TorrentSelectAdapter adapter,BaseBindingAdapter.BindingViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileNode $item = this.item;
        TorrentSelectAdapter this$0 = this.adapter;
        BaseBindingAdapter.BindingViewHolder $holder = this.holder;
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // The folder's children list is appended to expandedFolders and then replaces the adapter
        // data, and notifyDataSetChanged redraws every row.
        if ($item.isDirectory) {
            ArrayList it = $item.children;
            this$0.expandedFolders.add(it);
            this$0.setData($item.children);
            this$0.notifyDataSetChanged();
            Function0<Unit> actionCallback = this$0.dataChangedCallback;
            if (actionCallback != null) {
                actionCallback.invoke();
                return;
            }
            return;
        }
        // The new state is read from the checkbox itself and saved here through setItemChecked,
        // because SelectCheckListener only acts while the box is pressed.
        boolean isSelected = !((FileItemBindingBase) $holder.binding).checkBox.isChecked();
        ((FileItemBindingBase) $holder.binding).checkBox.setChecked(isSelected);
        this$0.setItemChecked($item, isSelected);
        Function0<Unit> actionCallback2 = this$0.dataChangedCallback;
        if (actionCallback2 != null) {
            actionCallback2.invoke();
        }
    }
}
