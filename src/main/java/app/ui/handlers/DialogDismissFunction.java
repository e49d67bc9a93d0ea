/*
 * Wraps a BottomTextDialog as a no-argument Kotlin function; each invoke dismisses that dialog and
 * returns Unit, so it can be passed wherever a button callback is expected.
 */
package app.ui.handlers;

import app.ui.dialog.BottomTextDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lambda that dismisses the dialog.
public final class DialogDismissFunction extends Lambda implements Function0 {
    public final BottomTextDialog dialog;

    public DialogDismissFunction(BottomTextDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
