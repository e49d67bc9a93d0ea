/*
 * Calls TorrentUtils.observeAtTop with a fixed RecyclerView and Boolean callback on every scroll
 * of the list it is attached to.
 */
package app.torrent;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.ui.activity.TorrentParseFileAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 列表滚动监听器
 */
public final class RecyclerEmptyScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final Function1<Boolean, Unit> callback;

    public RecyclerEmptyScrollListener(RecyclerView recyclerView, TorrentParseFileAction callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        super.onScrolled(recyclerView2, dx, dy);
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout, so this runs
        // after layout passes as well as real scrolls. It passes the stored list, not
        // recyclerView2.
        TorrentUtils.observeAtTop(this.recyclerView, callback);
    }
}
