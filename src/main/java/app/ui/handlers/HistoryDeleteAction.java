/*
 * Menu action that removes a history entry. It dismisses the menu dialog first, then launches
 * HistoryRemoveCoroutine for the captured entity and activity, and returns Unit without waiting
 * for the removal to finish.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jason.downloader.ui.activity.HistoryActivity;
import com.jason.libtorrent.room.data.HistoryEntity;

import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryDeleteAction extends Lambda implements Function0 {
    public final BottomMenuDialog $dialog;
    public final HistoryActivity $tmp0_rcvr;
    public final HistoryEntity $entity;

    public HistoryDeleteAction(HistoryActivity instance, HistoryEntity entity, BottomMenuDialog dialog) {
        super(0);
        this.$dialog = dialog;
        this.$tmp0_rcvr = instance;
        this.$entity = entity;
    }

    @Override
    public final Object invoke() {
        this.$dialog.dismiss();
        HistoryActivity this$0 = this.$tmp0_rcvr;
        HistoryEntity entity = this.$entity;
        int i = HistoryActivity.DEFAULT_INDEX;

        // The job runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed. Dispatchers.IO keeps the removal off the main thread. CoroutineStart.DEFAULT
        // schedules it at once, and the trailing null is the coroutine's continuation argument.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HistoryRemoveCoroutine(entity, this$0, null));
        return Unit.INSTANCE;
    }
}
