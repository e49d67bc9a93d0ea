/*
 * Coroutine body launched by ArticlePublishViewModel.loadCoverFromVideo on the IO dispatcher.
 * BitmapProcessor extracts a frame from the file, and the frame is scaled and saved through
 * saveBitmap. The outcome goes to the view model's coverResult. The saved-frame path, the
 * null-frame path and the exception path each post a CoverResult with the video file as source.
 */
package app.viewmodel;

import android.graphics.Bitmap;

import java.io.File;

import app.downloader.coroutine2.BitmapProcessor;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "com.example.downloader.vm.ArticlePublishViewModel$loadCoverFromVideo$1",
   f = "ArticlePublishViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadCoverFromVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File file;
   // Passed unchanged to extractVideoFrame; it is the boolean given to loadCoverFromVideo.
   public final boolean flag;
   public final ArticlePublishViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);

      try {
         BitmapProcessor processor = BitmapProcessor.instance;
         Bitmap bitmap = BitmapProcessor.extractVideoFrame(this.file, this.flag);
         // A null frame means nothing could be extracted; it is reported as a result with no file.
         if (bitmap != null) {
            Bitmap scaledBitmap = BitmapProcessor.scaleBitmap(processor, bitmap);
            File coverFile = ArticlePublishViewModel.saveBitmap(this.viewModel, scaledBitmap);
            // The third argument is true on all three paths; only a null file marks a missing
            // cover, including when saveBitmap returns null.
            this.viewModel.coverResult.postValue(new ArticlePublishViewModel.CoverResult(coverFile, this.file, true));
         } else {
            this.viewModel.coverResult.postValue(new ArticlePublishViewModel.CoverResult(null, this.file, true));
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.viewModel.coverResult.postValue(new ArticlePublishViewModel.CoverResult(null, this.file, true));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadCoverFromVideoContinuation(this.file, this.flag, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadCoverFromVideoContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public LoadCoverFromVideoContinuation(File file, boolean flag, ArticlePublishViewModel viewModel, Continuation $completion) {
      super(2, $completion);
      this.file = file;
      this.flag = flag;
      this.viewModel = viewModel;
   }
}
