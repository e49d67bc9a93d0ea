package app.dialog;

import app.utils.ThreadUtils;

import com.drake.net.scope.a_2;

import h6.Function2;

import i6.Intrinsics;
import i6.Lambda;

import v5.Unit;

/**
 * Error handler for a network scope. It posts the failure to UpdateErrorAction on the UI thread,
 * so the dialog is only touched from that thread.
 */
public final class ErrorReportLambda extends Lambda implements Function2 {
    public final NewVersionDialog dialog;

    public ErrorReportLambda(NewVersionDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object scope, Object throwable) {
        Intrinsics.e((a_2) scope, "$this$catch");
        Intrinsics.e((Throwable) throwable, "it");
        ThreadUtils.runOnUiThread(new UpdateErrorAction(this.dialog, (Throwable) throwable));
        return Unit.INSTANCE;
    }
}
