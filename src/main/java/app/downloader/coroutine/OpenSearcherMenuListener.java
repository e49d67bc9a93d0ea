package app.downloader.coroutine;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;

/**
 * Starts a fixed activity in another package by explicit component name. When that package is
 * not installed, the ActivityNotFoundException is caught and the tap does nothing.
 */
public final class OpenSearcherMenuListener implements MenuItem.OnMenuItemClickListener {
    public final TasksFragment fragment;

    public OpenSearcherMenuListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TasksFragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setComponent(new ComponentName("com.jason.searcher", "com.jason.torrent.ui.activity.MainActivity"));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The searcher app is not installed; nothing to open.
        }
        return true;
    }
}
