/*
 * Zero-argument callback that only closes the given bottom menu dialog and returns Unit, for menu
 * entries whose single effect is dismissal.
 */
package app.ui.handlers;

import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {

    public final BottomMenuDialog dialog;

    public DismissAction(BottomMenuDialog bottomMenuDialog) {
        super(0);
        this.dialog = bottomMenuDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
