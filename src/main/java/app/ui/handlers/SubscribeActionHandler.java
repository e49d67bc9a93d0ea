/*
 * Handles a choice from the menu of one tracker subscription. Id 0 starts an update of that
 * subscription, id 1 copies its link to the clipboard, and id 2 starts its removal. Update and
 * removal run as coroutines on the IO dispatcher in the view model's scope, so they outlive this
 * callback but end with that view model. The subscription is identified by the Option's name,
 * while its description holds the link that is copied.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelKt;

import clipboard.ClipboardUtils;
import app.ui.model.MenuItem2;
import app.model.Option;
import app.torrent.ToastUtilsKt;
import app.viewmodel.RemoveTrackerSubscribeAction;
import app.viewmodel.TrackerSubscribeViewModel;
import app.viewmodel.UpdateSubscribeCoroutine;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 订阅操作菜单回调处理。
 * <p>
 * 处理订阅项菜单中选中的动作。
 * </p>
 */
public final class SubscribeActionHandler extends Lambda implements Function1 {
    public final TrackerSubscribeActivity activity;
    /**
     * Subscription the menu was opened for; its name serves as the id and its description as the
     * copied URL.
     */
    public final Option item;

    public SubscribeActionHandler(TrackerSubscribeActivity activity, Option option) {
        super(1);
        this.activity = activity;
        this.item = option;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuItem2 menuItem = (MenuItem2) obj;
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // The three ids are checked by separate if statements; an id other than 0, 1 or 2 does
        // nothing and still returns TRUE.
        if (menuItem.id == 0) {
            TrackerSubscribeViewModel trackerSubscribeViewModel = this.activity.trackerAdapter;
            if (trackerSubscribeViewModel != null) {
                String id = this.item.name;
                Intrinsics.checkNotNullParameter(id, "id");
                // Each time the coroutine starts, the lambda builds a new update coroutine from
                // the subscription id and the view model, and runs it with the launch's
                // continuation.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(trackerSubscribeViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new UpdateSubscribeCoroutine(id, trackerSubscribeViewModel).invoke((kotlin.coroutines.Continuation) completion));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        if (menuItem.id == 1) {
            // The description, not the name, is what gets copied.
            ClipboardUtils.copyText(this.activity, this.item.description);
            ToastUtilsKt.showToast(this.activity, "已复制订阅链接");
        }
        if (menuItem.id == 2) {
            TrackerSubscribeViewModel trackerSubscribeViewModel2 = this.activity.trackerAdapter;
            if (trackerSubscribeViewModel2 != null) {
                String id = this.item.name;
                Intrinsics.checkNotNullParameter(id, "id");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(trackerSubscribeViewModel2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveTrackerSubscribeAction(id, trackerSubscribeViewModel2, null));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Boolean.TRUE;
    }
}
