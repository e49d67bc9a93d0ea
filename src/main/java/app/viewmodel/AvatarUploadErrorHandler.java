package app.viewmodel;

import h6.Function2;
import i6.Intrinsics;
import i6.Lambda;
import v5.Unit;

/**
 * Prints the failure and posts a message derived from it to title. This is the same channel the
 * avatar upload uses for its own errors.
 */
public final class AvatarUploadErrorHandler extends Lambda implements Function2 {
   public AvatarUploadErrorHandler(PersonalInfoViewModel viewModel) {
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

      it1.printStackTrace();
      viewModel.title.postValue(com.bumptech.glide.k_2.c(it1));
      return Unit.INSTANCE;
   }
   public final PersonalInfoViewModel viewModel;
   }
