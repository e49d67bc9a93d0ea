/*
 * Sets a DividerDecoration's left and right spacing to 15 dp and its top spacing to 20 dp, each
 * converted to pixels with the system display density; the shared INSTANCE serves as the
 * decoration callback.
 */
package app.dialog;

import android.content.res.Resources;

import kotlin.Unit;
import decoration.DividerDecoration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DecorationConfigurator extends Lambda implements Function1 {
   public static final DecorationConfigurator INSTANCE = new DecorationConfigurator();

   public DecorationConfigurator() {
      super(1);
   }

   @Override
   public final Object invoke(Object decorationObject) {
      DividerDecoration decoration = (DividerDecoration)decorationObject;
      // Adding 0.5 before the int cast rounds to nearest: at density 2.75, 15 × 2.75 = 41.25, plus
      // 0.5 gives 41.75, which truncates to 41.
      decoration.leftSpacing = (int)((float)15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
      decoration.rightSpacing = (int)((float)15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
      decoration.topSpacing = (int)((float)20 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
      return Unit.INSTANCE;
   }
}
