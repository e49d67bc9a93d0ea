/*
 * Runs as a coroutine body that returns a random playback position within a media file's length.
 * It reads the duration with MediaMetadataRetriever, scales it by 1000, draws a random long in
 * that range and scales the result back down. The retriever is closed on both the normal path and
 * the failing path. Any Exception after the initial result check produces 0 instead of an error.
 */
package app.dialog;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.NoSuchElementException;

import app.random.RandomSource;
import app.util2.AppUtilsKt;
import app.utils.RandomUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.LongRange;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.jason.downloader.ui.dialog.UploadFileDialog$getMediaDuration$2",
   f = "UploadFileDialog.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MediaDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The media file whose duration is read; create carries it into each new instance.
   public final File file;

   public MediaDurationCoroutine(File file, Continuation<? super MediaDurationCoroutine> completion) {
      super(2, (Continuation) completion);
      this.file = file;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure passed in on resume; this sits outside the try, so such a failure is
      // not turned into 0.
      kotlin.ResultKt.throwOnFailure(result);

      try {
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         File sourceFile = this.file;
         Long position;
         try {
            // A failure here or in parseLong lands in the inner catch, which closes the retriever
            // and rethrows, so the outer catch returns 0.
            retriever.setDataSource(sourceFile.getAbsolutePath());
            // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, in milliseconds
            String duration = retriever.extractMetadata(9);
            long positionMs;
            if (duration != null) {
               long durationMs = Long.parseLong(duration);
               long factor = 1000;
               // Example: a duration of 5000 ms gives the range 0..5,000,000; a draw of 2,345,678
               // divided by 1000 gives a position of 2345 ms.
               LongRange range = new LongRange(0L, durationMs * factor);
               RandomSource random = RandomSource.DEFAULT;
               long randomValue;
               try {
                  randomValue = RandomUtilsKt.nextLong(random, range);
               } catch (IllegalArgumentException e) {
                  throw new NoSuchElementException(e.getMessage());
               }

               // a random point within the media length
               positionMs = randomValue / factor;
            } else {
               positionMs = 0L;
            }

            position = positionMs;
         } catch (Throwable e) {
            // The retriever receives the cause so it is released before the exception propagates.
            AppUtilsKt.closeRetriever(retriever, e);
            throw e;
         }

         AppUtilsKt.closeRetriever(retriever, null);
         return position;
      } catch (Exception e) {
      }

      // Reached only after an Exception; Errors are not caught here and still propagate.
      return 0L;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh instance for each start, carrying only the file.
      return (Continuation<Unit>) (Continuation) new MediaDurationCoroutine(this.file, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once on a new instance; since it has no suspension points, it returns the
      // Long position directly.
      return ((MediaDurationCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
