/*
 * Runnable that opens one fixed URL through UrlOpener, using the task fragment's context and child
 * fragment manager as they are when run() executes.
 */
package app.downloader.coroutine;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.downloader.coroutine2.UrlOpener;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlRunnable implements Runnable {
    public final TasksFragment owner;
    public final String url;

    public OpenUrlRunnable(TasksFragment owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        // The context is read at run time, not at construction; it is null if the fragment is
        // detached by then.
        Context context = this.owner.getContext();
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        UrlOpener opener = new UrlOpener(context, fragmentManager);
        // Fails with a null check if the runnable was built with a null url.
        Intrinsics.checkNotNullExpressionValue(this.url, "it");
        opener.openUrl(this.url);
    }
}
