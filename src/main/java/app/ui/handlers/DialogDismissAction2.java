/*
 * Zero-argument function that dismisses the bottom menu dialog captured at construction and
 * returns Unit.
 */
package app.ui.handlers;

import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction2 extends Lambda implements Function0 {
    public final BottomMenuDialog $this_showBottomMenu;

    public DialogDismissAction2(BottomMenuDialog bottomMenuDialog) {
        super(0);
        $this_showBottomMenu = bottomMenuDialog;
    }

    @Override
    public final Object invoke() {
        this.$this_showBottomMenu.dismiss();
        return Unit.INSTANCE;
    }
}
