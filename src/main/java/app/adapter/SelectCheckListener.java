/*
 * Checkbox listener for one FileNode in the torrent file picker. A user-driven change is written
 * to the adapter's selection map, covering the whole subtree for a folder, and then the adapter's
 * dataChangedCallback is invoked if it is set.
 */
package app.adapter;

import android.widget.CompoundButton;

import filetree.FileNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TorrentSelectAdapter adapter;
    public final FileNode item;

    public SelectCheckListener(TorrentSelectAdapter torrentSelectAdapter, FileNode fileNode) {
        this.adapter = torrentSelectAdapter;
        this.item = fileNode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TorrentSelectAdapter this$0 = this.adapter;
        FileNode $item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // isPressed filters out setChecked calls made in code, such as during binding, so
        // rebinding a row does not rewrite stored states.
        if (compoundButton.isPressed()) {
            this$0.setItemChecked($item, z);
            Function0<Unit> actionCallback = this$0.dataChangedCallback;
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        }
    }
}
