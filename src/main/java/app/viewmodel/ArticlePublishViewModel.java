/*
 * Holds the state of an article being published and turns audio files, video files and images into
 * a scaled, compressed cover image saved under the app's Image directory. loadCoverFromAudio and
 * loadCoverFromVideo each launch a coroutine on the IO dispatcher in viewModelScope. Their
 * outcomes, including caught failures, are reported as CoverResult values posted to coverResult.
 * saveBitmap and compressImageFile are the shared encoders that those coroutines and
 * CompressPictureContinuation call. Publishing reads coverFile and reports through publishResult.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.downloader.coroutine2.BitmapProcessor;
import app.util2.AppUtilsKt;
import app.model.Link;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ArticlePublishViewModel extends AndroidViewModel {

    /**
     * PublishContinuation uploads this file and treats null as a failure: its not-null check
     * throws inside a catch that posts a failed PublishState.
     */
    public File coverFile = null;

    public String file = "";
    public String content = "";
    public String summary = "";
    /**
     * getResources hands this list out as is, so callers that add or remove links change this view
     * model's state directly.
     */
    public final ArrayList<Link> resources = new ArrayList<>();

    /**
     * Reads the picture embedded in an audio file's metadata and saves it as a scaled cover; the
     * coroutine is cancelled with viewModelScope when the view model is cleared.
     */
    public final void loadCoverFromAudio(File audioFile) {
        // Coroutine body for the launch below; as a local class it captures audioFile and the
        // enclosing view model, so create needs only the completion to build a fresh copy.
        @DebugMetadata(
                c = "com.example.downloader.vm.ArticlePublishViewModel$loadCoverFromAudio$1",
                f = "ArticlePublishViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class LoadCoverFromAudioContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

            LoadCoverFromAudioContinuation(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new LoadCoverFromAudioContinuation(completion);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((LoadCoverFromAudioContinuation) create((CoroutineScope) p1,
                        (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // throwOnFailure rethrows if the coroutine was resumed with a failure; the body
                // has no suspension points, so it runs once from top to bottom.
                kotlin.ResultKt.throwOnFailure(result);

                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // Stays false unless a bitmap was decoded and posted, which decides whether
                    // the no-picture result is posted after the retriever is closed.
                    boolean coverLoaded = false;

                    try {
                        retriever.setDataSource(audioFile.getAbsolutePath());
                        byte[] embeddedPicture = retriever.getEmbeddedPicture();
                        // A missing or zero-length picture skips decoding, and a picture
                        // BitmapFactory cannot decode yields a null bitmap; both fall through to
                        // the no-picture result.
                        if (embeddedPicture != null && embeddedPicture.length != 0) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0,
                                    embeddedPicture.length);
                            if (bitmap != null) {
                                System.out.getClass();
                                retriever.close();
                                // The cover is scaled by BitmapProcessor before encoding;
                                // saveBitmap returns null on any write failure, so the posted
                                // result can carry a null file with failed still false.
                                File cover = saveBitmap(ArticlePublishViewModel.this,
                                        BitmapProcessor.scaleBitmap(BitmapProcessor.instance, bitmap));
                                coverResult.postValue(new CoverResult(cover, audioFile, false));
                                coverLoaded = true;
                            }
                        }
                    } catch (Throwable e) {
                        // close the retriever, keeping the original failure
                        kotlin.jdk7.AutoCloseableKt.closeFinally(retriever, e);
                        // Rethrown after closing so the outer catch reports an Exception as a
                        // failed result; an Error is not caught there and leaves the coroutine.
                        throw e;
                    }

                    kotlin.jdk7.AutoCloseableKt.closeFinally(retriever, null);
                    if (!coverLoaded) {
                        // the audio file has no usable embedded picture
                        coverResult.postValue(new CoverResult(null, audioFile, false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any Exception, such as setDataSource failing on an unreadable file, is
                    // reported with failed set to true and no cover file.
                    coverResult.postValue(new CoverResult(null, audioFile, true));
                }
                return Unit.INSTANCE;
            }
        }

        // The IO dispatcher is used because the retriever and bitmap encoding do disk work;
        // CoroutineStart.DEFAULT schedules the body at once.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoverFromAudioContinuation(null));
    }

    /**
     * Same flow for video: LoadCoverFromVideoContinuation extracts a frame, passing the boolean
     * through as given, and posts the CoverResult.
     */
    public final void loadCoverFromVideo(File file, boolean video) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadCoverFromVideoContinuation(file, video, this, null));
    }

    /**
     * Encodes the bitmap at quality 80 into a new file named from System.currentTimeMillis() with
     * a .webp or .jpeg extension; returns that file when compress reports success, and null when
     * compress returns false or anything throws.
     */
    public static final File saveBitmap(ArticlePublishViewModel viewModel, Bitmap bitmap) {
        try {
            Application application = viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
            File targetPath = app.matrix.ClickThrottle.getDirectory(application, "Image");
            int sdkInt = Build.VERSION.SDK_INT;
            // WebP on Android 11 and later, JPEG before
            File file2 = sdkInt >= 30 ? new File(targetPath, System.currentTimeMillis() + ".webp") : new File(targetPath, System.currentTimeMillis() + ".jpeg");
            FileOutputStream fos = new FileOutputStream(file2);
            boolean saved;
            try {
                saved = bitmap.compress(
                        sdkInt >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.JPEG,
                        80,
                        fos
                );
            } catch (Throwable e) {
                // closeFinally closes the stream and, if closing also throws, keeps the compress
                // failure as the primary exception.
                kotlin.io.CloseableKt.closeFinally(fos, e);
                throw e;
            }
            // The stream is closed before the result is checked, on success and on a false
            // compress alike.
            kotlin.io.CloseableKt.closeFinally(fos, null);
            return saved ? file2 : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes an image file, scales it and re-encodes it the same way saveBitmap does, returning
     * the new file or null.
     */
    public static final File compressImageFile(ArticlePublishViewModel viewModel, File sourceFile) {
        try {
            Application application = viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
            File targetPath = app.matrix.ClickThrottle.getDirectory(application, "Image");
            int sdkInt = Build.VERSION.SDK_INT;
            File file2 = sdkInt >= 30 ? new File(targetPath, System.currentTimeMillis() + ".webp") : new File(targetPath, System.currentTimeMillis() + ".jpeg");
            FileInputStream fis = new FileInputStream(sourceFile);
            boolean saved;
            try {
                Bitmap source = BitmapFactory.decodeStream(fis);
                // decodeStream returns null for data it cannot decode; this check then throws
                // NullPointerException, which the outer catch turns into a null return.
                Intrinsics.checkNotNullExpressionValue(source, "inputBitmap");
                Bitmap scaled = BitmapProcessor.scaleBitmap(BitmapProcessor.instance, source);
                // The output stream is closed inside the input stream's try, so both are closed on
                // every path that opens them, output first.
                FileOutputStream fos = new FileOutputStream(file2);
                try {
                    saved = scaled.compress(
                            sdkInt >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.JPEG, 80, fos
                    );
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(fos, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(fos, null);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(fis, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(fis, null);
            return saved ? file2 : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final ArrayList<Link> getResources() {
        return resources;
    }

    /**
     * Outcome of one cover job. Audio loading sets failed only when an exception was caught, the
     * video coroutine passes true on every path, and compressPicture passes false with a null
     * sourceFile.
     */
    public static final class CoverResult {
        public final File file;
        public final File sourceFile;
        public final boolean failed;

        public CoverResult(File file, File sourceFile, boolean failed) {
            this.file = file;
            this.sourceFile = sourceFile;
            this.failed = failed;
        }
    }

    /**
     * Publish outcome posted to publishResult; the constructor rejects a null message.
     */
    public static final class PublishState {
        public final boolean success;
        public final String message;

        public PublishState(boolean success, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.success = success;
            this.message = message;
        }
    }

    /**
     * Both are written with postValue from background threads, so observers receive values on the
     * main thread, and values posted in quick succession may reach them only as the last one.
     */
    public final MutableLiveData<PublishState> publishResult = new MutableLiveData<>();
    public final MutableLiveData<CoverResult> coverResult = new MutableLiveData<>();

    public int uploadProgress;

    public ArticlePublishViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
