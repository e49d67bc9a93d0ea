/*
 * Catch block that PublishContinuation attaches to the scope running ArticlePublishJob. A failure
 * of that job becomes a PublishState with success false and the text from getErrorMessage, posted
 * to publishResult, and no stack trace is printed.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PublishScopeErrorHandler extends Lambda implements Function2 {
   public PublishScopeErrorHandler(ArticlePublishViewModel viewModel) {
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
      viewModel.publishResult.postValue(new ArticlePublishViewModel.PublishState(false, app.net2.NetErrorKt.getErrorMessage(it1)));
      return Unit.INSTANCE;
   }
   public final ArticlePublishViewModel viewModel;
}
