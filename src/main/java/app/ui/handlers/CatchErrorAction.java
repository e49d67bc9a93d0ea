/*
 * Error handler for a network scope on the messages screen. It turns the caught Throwable into
 * display text through getErrorMessage and shows that text in the list's StateLayout via its empty
 * view, so a failed load leaves the screen in the empty state with the error text.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.MessagesActivity;
import com.jason.uikit.views.StateLayout;
import app.binding.ListAppBarBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatchErrorAction extends Lambda implements Function2 {
    public final MessagesActivity activity;

    public CatchErrorAction(MessagesActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope scope = (com.drake.net.scope.AndroidScope) obj;
        Throwable error = (Throwable) obj2;
        // Both arguments are null-checked, but only the Throwable is used afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$catch");
        Intrinsics.checkNotNullParameter(error, "it");
        MessagesActivity activity = this.activity;
        int defaultIndex = MessagesActivity.DEFAULT_INDEX;
        StateLayout stateLayout = ((ListAppBarBaseBinding) activity.getBinding()).stateLayout;
        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
        String message = app.net2.NetErrorKt.getErrorMessage(error);
        int errorLayoutId = StateLayout.errorLayoutId;
        // The message goes to the empty view, not the error view, and the second argument is
        // passed as null.
        stateLayout.showEmpty(message, null);
        return Unit.INSTANCE;
    }
}
