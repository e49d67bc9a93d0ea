/*
 * Configures the DividerDecoration for the snapshot list. SnapshotsFragment hands the shared
 * instance to TorrentUtils.addDividerDecoration.
 */
package app.taskdetail;

import android.content.res.Resources;

import decoration.DividerDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Spacing of the snapshot list: 15dp at the sides and 10dp between the items.
 */
public final class SnapshotItemDecoration extends Lambda implements Function1 {
    public static final SnapshotItemDecoration INSTANCE = new SnapshotItemDecoration();

    @Override
    public final Object invoke(Object o) {
        DividerDecoration snapshotItemDecoration = (DividerDecoration) o;
        Intrinsics.checkNotNullParameter(snapshotItemDecoration, "$this$verticalItemDecoration");
        snapshotItemDecoration.includeFirst = true;
        // Both edge flags are true here, while CommentItemDecoration leaves includeLast false.
        snapshotItemDecoration.includeLast = true;

        // 15dp
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2, 15 * 2 + 0.5 = 30.5, which casts to 30.
        snapshotItemDecoration.leftSpacing = (int) (density * 15 + 0.5f);
        // Recomputed from the system display metrics and always equal to leftSpacing.
        snapshotItemDecoration.rightSpacing = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

        // 10dp
        density = Resources.getSystem().getDisplayMetrics().density;
        // At density 1.5, 10 * 1.5 + 0.5 = 15.5, which casts to 15 pixels.
        snapshotItemDecoration.topSpacing = (int) (density * 10 + 0.5f);
        // Recomputed the same way and equal to topSpacing.
        snapshotItemDecoration.bottomSpacing = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

        return Unit.INSTANCE;
    }

    public SnapshotItemDecoration() {
        super(1);
    }
}
