/*
 * Checks a subscription URL typed by the user and, if it is accepted, starts adding it as a
 * tracker subscription. The Boolean result reports acceptance. Blank input, or input not starting
 * with http, yields FALSE with a toast. Accepted input launches the add coroutine on the IO
 * dispatcher and yields TRUE.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelKt;

import app.torrent.ToastUtilsKt;
import app.viewmodel.AddSubscribeCoroutine;
import app.viewmodel.TrackerSubscribeViewModel;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SubscribeUrlValidator extends Lambda implements Function1 {

    public final TrackerSubscribeActivity activity;

    public SubscribeUrlValidator(TrackerSubscribeActivity trackerSubscribeActivity) {
        super(1);
        this.activity = trackerSubscribeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "url");
        // isBlank treats empty and whitespace-only text alike; for example, "   " is rejected
        // here.
        if (StringsKt.isBlank(str)) {
            ToastUtilsKt.showToast(this.activity, "请输入订阅源URL地址");
            return Boolean.FALSE;
        } else if (StringsKt.startsWith(str, "http", false)) {
            TrackerSubscribeViewModel trackerSubscribeViewModel = this.activity.trackerAdapter;
            if (trackerSubscribeViewModel != null) {
                // The add runs asynchronously in the view model's scope, so TRUE means it was
                // started, not that it succeeded.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(trackerSubscribeViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddSubscribeCoroutine(str, trackerSubscribeViewModel, null));
                return Boolean.TRUE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            ToastUtilsKt.showToast(this.activity, "订阅源URL地址不正确");
            return Boolean.FALSE;
        }
    }
}
