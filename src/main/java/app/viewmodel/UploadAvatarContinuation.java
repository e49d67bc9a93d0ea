package app.viewmodel;

import androidx.lifecycle.ScopeKt;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import app.downloader.coroutine2.OssHolder;
import b6.DebugMetadata;
import b6.SuspendLambda;
import h6.Function2;
import i6.Intrinsics;
import q6.CoroutineScope;
import q6.Dispatchers;
import v5.Unit;
import z5.Continuation;

@DebugMetadata(
   c = "com.example.downloader.vm.PersonalInfoViewModel$uploadAvatar$1",
   f = "PersonalInfoViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadAvatarContinuation extends SuspendLambda implements Function2 {
   public final File avatarFile;
   public final PersonalInfoViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      c.l_2.H(result);

      try {
         // The object name comes from the current time, so two uploads in the same millisecond
         // share a name.
         String name = "img_" + System.currentTimeMillis() + ".jpg";
         PutObjectRequest put = new PutObjectRequest("images-downloader", name, this.avatarFile.getAbsolutePath());

         OSS ossClient = OssHolder.ossClient;
         if (ossClient == null) {
            Intrinsics.j("oss");
            // throw null raises a NullPointerException, which is caught below and posted as its
            // text.
            throw null;
         }

         PutObjectResult result2;
         result2 = ossClient.putObject(put);
         if (result2.getStatusCode() == 200) {
            String avatar = "https://images.example/" + name + "?x-oss-process=style/watermark01";
            viewModel.getClass();
            Intrinsics.e(avatar, "avatar");
            SetAvatarCoroutine block = new SetAvatarCoroutine(viewModel, avatar, null);
            // Setting the avatar runs as a separate net-scope job, paired with
            // AvatarUploadErrorHandler for its failures.
            com.drake.net.scope.a_2 scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.b, block);
            AvatarUploadErrorHandler errorHandler = new AvatarUploadErrorHandler(viewModel);
            scope.getClass();
            scope.a = errorHandler;
         } else {
            result2.getServerCallbackReturnBody();
            System.out.getClass();
            viewModel.title.postValue("上传图片失败：" + result2.getStatusCode());
         }
      } catch (Exception e) {
         e.printStackTrace();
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
