package app.downloader.coroutine;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;

/**
 * Starts a fixed activity in another package by explicit component name. startActivity throws
 * ActivityNotFoundException when that package is not installed.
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
        fragment.startActivity(intent);
        return true;
    }
}
