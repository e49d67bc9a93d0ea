/*
 * Uploads the article cover to OSS object storage and, when the upload succeeds, starts the
 * network job that publishes the article with the cover's URL. It reads the view model's coverFile
 * and the shared OssHolder client, and both must be set before it runs. A status other than 200,
 * or any caught exception, becomes a failed PublishState on publishResult. Failures of the publish
 * job itself reach publishResult through PublishScopeErrorHandler.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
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
   c = "com.example.downloader.vm.ArticlePublishViewModel$publish$1",
   f = "ArticlePublishViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PublishContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);

      try {
         // The object name comes from the current time plus a random part, so two uploads in the
         // same millisecond get different names.
         String name2 = "img_" + System.currentTimeMillis() + "_" + java.util.UUID.randomUUID() + ".jpg";
         File coverFile = viewModel.coverFile;
         // A null coverFile makes this check throw NullPointerException, which the catch below
         // reports as a failed upload.
         Intrinsics.checkNotNull(coverFile);
         String absolutePath = coverFile.getAbsolutePath();
         PutObjectRequest put = new PutObjectRequest("images-downloader", name2, absolutePath);

         OSS ossClient = OssHolder.ossClient;
         if (ossClient == null) {
            // This call always throws UninitializedPropertyAccessException, a RuntimeException, so
            // a missing client ends in the catch below.
            Intrinsics.throwUninitializedPropertyAccessException("oss");
            throw null;
         }

         PutObjectResult putResult;
         // putObject is the SDK's synchronous upload, so this body blocks its thread until the
         // server answers.
         putResult = ossClient.putObject(put);
         if (putResult.getStatusCode() == 200) {
            // The public URL joins a fixed host, the generated object name and an image-processing
            // style query.
            String url = "https://images.example/" + name2 + "?x-oss-process=style/watermark01";
            viewModel.getClass();
            // The publish request runs in a new network scope tied to the view model's lifecycle
            // on the IO dispatcher; ArticlePublishJob receives the view model and the URL.
            com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), (s, completion) -> ArticlePublishJobKt.ArticlePublishJob(s, viewModel, url, completion));
            PublishScopeErrorHandler errorHandler = new PublishScopeErrorHandler(viewModel);
            scope.getClass();
            // The handler is attached after the scope is created; it turns failures of the publish
            // job into a failed PublishState.
            scope.catchBlock = errorHandler;
         } else {
            putResult.getServerCallbackReturnBody();
            System.out.getClass();
            MutableLiveData<ArticlePublishViewModel.PublishState> publishResult = viewModel.publishResult;
            // A non-200 answer is reported as a fixed prefix followed by the status code, for
            // example the prefix then 403.
            String message = "上传图片失败：" + putResult.getStatusCode();
            publishResult.postValue(new ArticlePublishViewModel.PublishState(false, message));
         }
      } catch (Exception e) {
         e.printStackTrace();
         MutableLiveData<ArticlePublishViewModel.PublishState> publishResult = viewModel.publishResult;
         // Exceptions use the same prefix followed by the exception's toString, which includes its
         // class name.
         String message = "上传图片失败：" + e.toString();
         publishResult.postValue(new ArticlePublishViewModel.PublishState(false, message));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PublishContinuation(viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PublishContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public PublishContinuation(ArticlePublishViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      this.viewModel = viewModel;
   }

   public final ArticlePublishViewModel viewModel;
}
