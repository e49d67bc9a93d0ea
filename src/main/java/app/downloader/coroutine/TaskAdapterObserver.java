/*
 * Switches the fragment's state layout between its empty view and its content whenever the adapter
 * reports a full data change.
 */
package app.downloader.coroutine;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadTaskAdapter;

public final class TaskAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final DownloadTaskAdapter adapter;
    public final TasksFragment fragment;

    public TaskAdapterObserver(DownloadTaskAdapter adapter, TasksFragment fragment) {
        super();
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Only onChanged is overridden, so item-range insert or remove notifications leave the
        // state layout as it is.
        if (adapter.getItemCount() == 0) {
            fragment.getBinding().stateLayout.showEmpty(null, null);
        } else {
            fragment.getBinding().stateLayout.showContent();
        }
    }
}
