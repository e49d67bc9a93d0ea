/*
 * Zero-argument callback that dismisses the bottom text dialog given at construction and returns
 * Unit, matching the Kotlin Function0 contract.
 */
package app.taskdetail;

import app.ui.dialog.BottomTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction2 extends Lambda implements Function0 {
    public final BottomTextDialog dialog;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissAction2(BottomTextDialog bottomTextDialog) {
        super(0);
        this.dialog = bottomTextDialog;
    }
}
