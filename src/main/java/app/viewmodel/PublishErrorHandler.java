package app.viewmodel;

import h6.Function2;
import i6.Intrinsics;
import i6.Lambda;
import v5.Unit;

/**
 * Turns a failure into an unsuccessful PublishState with a message derived from the throwable.
 * Unlike the upload error handler, it does not print the stack trace.
 */
public final class PublishErrorHandler extends Lambda implements Function2 {
   public PublishErrorHandler(ArticlePublishViewModel viewModel) {
      super(2);
      this.viewModel=viewModel;
   }

   @Override
   public final Object invoke(Object receiver, Object it) {
      com.drake.net.scope.a_2 scope;
      scope = (com.drake.net.scope.a_2) receiver;
      Throwable it1;
      it1 = (Throwable) it;

      Intrinsics.e(scope, "$this$catch");
      Intrinsics.e(it, "it");
      viewModel.publishResult.postValue(new ArticlePublishViewModel.PublishState(false, com.bumptech.glide.k_2.c(it1)));
      return Unit.INSTANCE;
   }

   public final ArticlePublishViewModel viewModel;
}
