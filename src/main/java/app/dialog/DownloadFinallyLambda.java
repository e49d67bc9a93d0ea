/*
 * Finally handler for AddWebNavigationDialog's icon-loading scope. It ignores the throwable and
 * passes the dialog, the shared icon holder and the URL to ViewClickBinder, run on the main
 * thread.
 */
package app.dialog;

import com.drake.net.utils.ThreadUtilsKt;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

public final class DownloadFinallyLambda extends Lambda implements Function2 {
    public final AddWebNavigationDialog dialog;
    public final ObjectRef<String> icon;
    public final String url;

    public DownloadFinallyLambda(AddWebNavigationDialog dialog, ObjectRef<String> icon, String url) {
        super(2);
        this.dialog = dialog;
        this.icon = icon;
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.checkNotNullParameter((AndroidScope) scope, "$this$finally");
        // The scope was started on Dispatchers.IO, and ViewClickBinder changes views, so the work
        // is posted through runMain.
        ThreadUtilsKt.runMain(new ViewClickBinder(this.dialog, this.icon, this.url));
        return Unit.INSTANCE;
    }
}
