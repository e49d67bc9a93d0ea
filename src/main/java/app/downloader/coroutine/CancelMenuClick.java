/*
 * Zero-argument callback for a bottom menu item. It only dismisses the menu it was built with and
 * returns Unit.
 */
package app.downloader.coroutine;

import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The task menu's "取消": closes the menu.
 */
public final class CancelMenuClick extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;

    public CancelMenuClick(BottomMenuDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
