/*
 * Catch callback for a network scope: it takes the scope and the thrown error and shows the
 * error's message as a toast on the messages activity. Both arguments are null-checked first, and
 * a null throws before any toast. The scope is otherwise not used.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.MessagesActivity;

import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageErrorHandler extends Lambda implements Function2 {
    public final MessagesActivity $activity;

    public MessageErrorHandler(MessagesActivity messagesActivity) {
        super(2);
        $activity = messagesActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        com.drake.net.scope.AndroidScope receiver = (com.drake.net.scope.AndroidScope) p1;
        Throwable it = (Throwable) p2;
        // The parameter names come from a Kotlin catch lambda with an AndroidScope receiver and a
        // single argument named it.
        Intrinsics.checkNotNullParameter(receiver, "$this$catch");
        Intrinsics.checkNotNullParameter(it, "it");
        ToastUtilsKt.showToast($activity, app.net2.NetErrorKt.getErrorMessage(it));
        return Unit.INSTANCE;
    }
}
