/*
 * Error handler for an update check run in a Net AndroidScope. It shows a toast on the held
 * activity with "检查更新出现错误：" ("error checking for update:") followed by the message that NetErrorKt
 * derives from the throwable.
 */
package app.downloader.coroutine2;

import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateErrorHandler extends Lambda implements Function2 {
    public final ActivityHolder host;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj2;
        // Both the scope receiver and the throwable must be non-null; the scope is only checked,
        // never used.
        Intrinsics.checkNotNullParameter((com.drake.net.scope.AndroidScope) obj, "$this$catch");
        Intrinsics.checkNotNullParameter(th, "it");
        ToastUtilsKt.showToast(this.host.getActivity(), "检查更新出现错误：" + app.net2.NetErrorKt.getErrorMessage(th));
        return Unit.INSTANCE;
    }

    public UpdateErrorHandler(ActivityHolder activityHolder) {
        super(2);
        this.host = activityHolder;
    }
}
