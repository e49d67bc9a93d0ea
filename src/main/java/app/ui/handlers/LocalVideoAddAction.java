/*
 * Inserts a newly cached video at the top of the local videos list: the entity goes in at index 0
 * of the activity's adapter, and then the whole list is redrawn.
 */
package app.ui.handlers;

import app.model.CachedFile;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalVideoAddAction extends Lambda implements Function1 {
    public final LocalVideosActivity activity;

    public LocalVideoAddAction(LocalVideosActivity localVideosActivity) {
        super(1);
        this.activity = localVideosActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CachedFile cachedFile = (CachedFile) obj;
        Intrinsics.checkNotNullParameter(cachedFile, "entity");
        this.activity.videosAdapter.addData(0, cachedFile);
        // A full refresh is used rather than a single insert notice, so every visible row rebinds.
        this.activity.videosAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
