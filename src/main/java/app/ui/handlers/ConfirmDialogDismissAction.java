/*
 * A no-argument Kotlin function object that dismisses the BottomTextDialog given at construction
 * and returns Unit, for use wherever a Function0 callback is expected.
 */
package app.ui.handlers;

import app.ui.dialog.BottomTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogDismissAction extends Lambda implements Function0 {
   public final BottomTextDialog dialog;

   public ConfirmDialogDismissAction(BottomTextDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
