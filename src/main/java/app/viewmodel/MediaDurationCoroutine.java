/*
 * Suspend lambda that reads a media file's duration with MediaMetadataRetriever and returns it as
 * a boxed Long. create builds a fresh instance for the same file, and invoke runs its body once.
 * Any Exception gives 0, whether it comes from opening the source or from an unparsable number,
 * and so does a missing value.
 */
package app.viewmodel;

import android.media.MediaMetadataRetriever;

import java.io.File;

import app.util2.AppUtilsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.vm.LocalVideoViewModel$getMediaDuration$2", f = "LocalVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class MediaDurationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows before any work starts if the resume value carries a failure.
        kotlin.ResultKt.throwOnFailure($result);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = this.$file;
            Long boxLong;
            try {
                retriever.setDataSource(file.getAbsolutePath());
                // 9: 时长（毫秒）
                String extr = retriever.extractMetadata(9);
                // A null metadata value gives 0; a non-numeric string throws
                // NumberFormatException, which the outer catch turns into 0.
                long duration = extr != null ? Long.parseLong(extr) : 0L;
                boxLong = new Long(duration);
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th) {
                    AppUtilsKt.closeRetriever(retriever, e);
                    throw th;
                }
            }
            // The success path closes the retriever with no cause before returning.
            AppUtilsKt.closeRetriever(retriever, null);
            return boxLong;
        } catch (Exception e2) {
            return new Long(0L);
        }
    }

    public MediaDurationCoroutine(File $file, kotlin.coroutines.Continuation<? super MediaDurationCoroutine> $completion) {
        // 2 is the arity of this lambda.
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.$file = $file;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> paCreate) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaDurationCoroutine($file, (kotlin.coroutines.Continuation) paCreate);
    }

    @Override
    public final Object invoke(Object p0, Object paInvoke) {
        // Each call makes a new instance through create and runs it with Unit as the resume value.
        return ((MediaDurationCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) paInvoke)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
