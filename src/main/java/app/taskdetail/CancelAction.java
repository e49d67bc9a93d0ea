/*
 * Zero-argument callback that closes the given bottom menu when its cancel entry is chosen,
 * returning Unit so Kotlin callers can invoke it.
 */
package app.taskdetail;

import app.ui.dialog.BottomMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda implements Function0 {
    public final BottomMenuDialog menu;

    public CancelAction(BottomMenuDialog menu) {
        super(0);
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        menu.dismiss();
        return Unit.INSTANCE;
    }
}
