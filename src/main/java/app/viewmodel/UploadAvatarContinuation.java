/*
 * Uploads a chosen avatar image to OSS object storage and, on a 200 answer, runs
 * SetAvatarCoroutine with the public URL of the uploaded object. It depends on the shared
 * OssHolder client being set. Upload failures are shown through the view model's title: a fixed
 * prefix with the status code for a non-200 answer, or the exception text. Failures of
 * SetAvatarCoroutine go to AvatarUploadErrorHandler.
 */
package app.viewmodel;

import androidx.lifecycle.ScopeKt;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import app.downloader.coroutine2.OssHolder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "com.example.downloader.vm.PersonalInfoViewModel$uploadAvatar$1",
   f = "PersonalInfoViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadAvatarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File avatarFile;
   public final PersonalInfoViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);

      try {
         // The object name comes from the current time plus a random part, so two uploads in the
         // same millisecond get different names.
         String name = "img_" + System.currentTimeMillis() + "_" + java.util.UUID.randomUUID() + ".jpg";
         PutObjectRequest put = new PutObjectRequest("images-downloader", name, this.avatarFile.getAbsolutePath());

         OSS ossClient = OssHolder.ossClient;
         if (ossClient == null) {
            // This call always throws, so a missing client ends in the catch below, which posts
            // the exception text.
            Intrinsics.throwUninitializedPropertyAccessException("oss");
            throw null;
         }

         PutObjectResult result2;
         // Synchronous upload; the body waits here for the server's answer.
         result2 = ossClient.putObject(put);
         if (result2.getStatusCode() == 200) {
            // Same URL shape as the article cover: fixed host, object name and image-processing
            // style query.
            String avatar = "https://images.example/" + name + "?x-oss-process=style/watermark01";
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            SetAvatarCoroutine block = new SetAvatarCoroutine(viewModel, avatar);
            // SetAvatarCoroutine's run method is the scope body, executed on the IO dispatcher
            // within the view model's lifecycle.
            com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), block::run);
            AvatarUploadErrorHandler errorHandler = new AvatarUploadErrorHandler(viewModel);
            scope.getClass();
            // The handler is set after the scope is created; failures of the avatar update print a
            // trace and post their text to title.
            scope.catchBlock = errorHandler;
         } else {
            result2.getServerCallbackReturnBody();
            System.out.getClass();
            viewModel.title.postValue("上传图片失败：" + result2.getStatusCode());
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Unlike the non-200 branch, the exception text is posted with no prefix.
         viewModel.title.postValue(e.toString());
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UploadAvatarContinuation(this.avatarFile, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UploadAvatarContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public UploadAvatarContinuation(File avatarFile, PersonalInfoViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      this.avatarFile = avatarFile;
      this.viewModel = viewModel;
   }
}
