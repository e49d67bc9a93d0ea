/*
 * Restores the update button of the new-version dialog after the update package fails to load, so
 * the user can retry. The button gets the retry text and is enabled again, and a toast shows the
 * failure prefix followed by the network error message.
 */
package app.dialog;

import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateErrorAction extends Lambda implements Function0 {
    public final NewVersionDialog owner;
    public final Throwable error;

    public UpdateErrorAction(NewVersionDialog owner, Throwable th) {
        super(0);
        this.owner = owner;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        NewVersionDialog.getBinding(owner).btnUpdate.setText("重 试");
        NewVersionDialog.getBinding(owner).btnUpdate.setEnabled(true);
        StringBuilder b = new StringBuilder("更新包获取失败：");
        b.append(app.net2.NetErrorKt.getErrorMessage(error));
        ToastUtilsKt.showContextToast(owner.getContext(), b.toString());
        return Unit.INSTANCE;
    }
}
