/*
 * Cancel callback for a bottom menu: invoking it dismisses the held dialog and returns Unit, with
 * no other item action run.
 */
package app.taskdetail;

import app.ui.dialog.BottomMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuCancelAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;

    public MenuCancelAction(BottomMenuDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
