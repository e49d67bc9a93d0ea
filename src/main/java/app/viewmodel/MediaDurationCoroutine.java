package app.viewmodel;

import android.media.MediaMetadataRetriever;

import java.io.File;

import app.util2.AppUtilsKt;
import app.utils.MediaUtilsKt;

@b6.e_2(c = "com.jason.downloader.vm.LocalVideoViewModel$getMediaDuration$2", f = "LocalVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class MediaDurationCoroutine extends b6.i_2 implements h6.p_2 {
    public final File $file;

    @Override
    public final Object invokeSuspend(Object $result) {
        MediaUtilsKt.throwIfFailure($result);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = this.$file;
            Long boxLong;
            try {
                retriever.setDataSource(file.getAbsolutePath());
                // 9: 时长（毫秒）
                String extr = retriever.extractMetadata(9);
                // Missing duration metadata yields 0. An unparsable value throws, and the outer
                // catch then returns 0.
                long duration = extr != null ? Long.parseLong(extr) : 0L;
                boxLong = new Long(duration);
            } catch (Throwable e) {
                // The retriever is closed with the original error before rethrowing. Errors are
                // not caught below and escape, while Exceptions become 0.
                try {
                    throw e;
                } catch (Throwable th) {
                    AppUtilsKt.closeRetriever(retriever, e);
                    throw th;
                }
            }
            // Closed on success as well, with no error.
            AppUtilsKt.closeRetriever(retriever, null);
            return boxLong;
        } catch (Exception e2) {
            // Any failure, including a path that setDataSource rejects, gives a duration of 0.
            return new Long(0L);
        }
    }

    public MediaDurationCoroutine(File $file, z5.d_2<? super MediaDurationCoroutine> $completion) {
        super(2, (z5.d_2) $completion);
        this.$file = $file;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object obj, z5.d_2<?> paCreate) {
        return (z5.d_2<v5.i_2>) (z5.d_2) new MediaDurationCoroutine($file, (z5.d_2) paCreate);
    }

    @Override
    public final Object invoke(Object p0, Object paInvoke) {
        return ((MediaDurationCoroutine) (Object) create((q6.a0_2) p0, (z5.d_2) paInvoke)).invokeSuspend(v5.i_2.a);
    }

}
