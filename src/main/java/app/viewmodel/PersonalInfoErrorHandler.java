/*
 * Serves as a two-argument catch callback: invoke receives the AndroidScope that failed and the
 * Throwable, checks both are non-null and uses only the Throwable.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Prints the failure and posts a message derived from it into errorMessage, where the nickname
 * error text goes.
 */
public final class PersonalInfoErrorHandler extends Lambda implements Function2 {
   public PersonalInfoErrorHandler(PersonalInfoViewModel viewModel) {
      super(2);
      this.viewModel=viewModel;
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      com.drake.net.scope.AndroidScope scope;
      scope = (com.drake.net.scope.AndroidScope) receiver;
      Throwable it1;
      it1 = (Throwable) it;

      Intrinsics.checkNotNullParameter(scope, "$this$catch");
      Intrinsics.checkNotNullParameter(it, "it");
      it1.printStackTrace();
      // postValue makes this write valid from whichever thread runs the catch block.
      viewModel.errorMessage.postValue(app.net2.NetErrorKt.getErrorMessage(it1));
      return Unit.INSTANCE;
   }
   public final PersonalInfoViewModel viewModel;

}
