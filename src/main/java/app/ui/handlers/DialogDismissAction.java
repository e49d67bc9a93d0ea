/*
 * A no-argument Kotlin function object that closes the BottomMenuDialog it was built with and
 * returns Unit, so it can serve as a Function0 callback.
 */
package app.ui.handlers;

import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function0 {
   public final BottomMenuDialog dialog;

   public DialogDismissAction(BottomMenuDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
