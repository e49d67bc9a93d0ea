/*
 * Calls TorrentUtils.observeAtTop with a fixed RecyclerView and Boolean callback after every kind
 * of adapter notification: full change, range change with and without payload, insert, move and
 * remove. The call runs synchronously inside each notification, without the 200 ms delay
 * ElevationBindings uses for the same events.
 */
package app.torrent;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.ui.activity.TorrentParseFileAction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 列表数据变化观察者
 */
public final class RecyclerEmptyObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;
    public final Function1<Boolean, Unit> callback;

    public RecyclerEmptyObserver(RecyclerView recyclerView, TorrentParseFileAction callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // onChanged covers notifyDataSetChanged, where no range is known.
        TorrentUtils.observeAtTop(recyclerView, callback);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        TorrentUtils.observeAtTop(recyclerView, callback);
    }

    /**
     * The base version forwards to the two-argument overload above, so a payload change calls
     * observeAtTop twice.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        TorrentUtils.observeAtTop(recyclerView, callback);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        TorrentUtils.observeAtTop(recyclerView, callback);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        TorrentUtils.observeAtTop(recyclerView, callback);
    }

    /**
     * Removals are observed too. Positions and counts from any notification are ignored; only the
     * current list state matters.
     */
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        TorrentUtils.observeAtTop(recyclerView, callback);
    }
}
