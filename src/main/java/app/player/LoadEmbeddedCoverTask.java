/*
 * Loads embedded artwork for the current playlist item. It first resets the cover and blur to the
 * defaults, then extracts the picture with MediaMetadataRetriever and writes it to a cache file
 * named from the MD5 hex of the media path, storing that path in controller.coverPath. On every
 * exit it calls loadCover with coverPath and makes mediaCoverLayout visible, either inline on the
 * main thread or through a runnable posted to the main looper. An Exception is printed and
 * swallowed, while any other Throwable is rethrown after the cover step.
 */
package app.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.AppContext;
import app.matrix.ClickThrottle;
import app.model.SelectItem;
import app.util2.AppUtilsKt;
import app.utils.CloseableUtils;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;

public final class LoadEmbeddedCoverTask extends Lambda implements Function0 {
    public final StandardVideoController controller;

    public LoadEmbeddedCoverTask(StandardVideoController standardVideoController) {
        super(0);
        this.controller = standardVideoController;
    }

    @Override
    public final Object invoke() {
        Handler handler;
        Runnable runnable;
        byte[] embeddedPicture;
        // Leaving this block means an Exception was caught and printed
        failed: {
            try {
                try {
                    StandardVideoController standardVideoController = this.controller;
                    // Views may only be changed on the main thread, so each UI step compares
                    // loopers and either runs inline or posts to the main looper.
                    boolean areEqual = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
                    if (areEqual) {
                        AppCompatImageView appCompatImageView = standardVideoController.coverImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageResource(R.drawable.ic_default_cover);
                            ImageView imageView = standardVideoController.blurBackground;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_default_cover_blur);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ivBlurBackground");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivCover");
                            throw null;
                        }
                    } else {
                        // Both this reset and the final cover step go through the main looper's
                        // queue in posting order, so the reset always runs before the cover is
                        // shown.
                        new Handler(Looper.getMainLooper()).post(new DefaultCoverRunnable(standardVideoController));
                    }
                    kotlin.Lazy componentKey = AppContext.componentKey;
                    AppContext appContext = AppContext.PlayerHolder.getInstance();
                    // A missing entry or a null item throws here. Because that is an Exception, it
                    // is printed and then leads to the cover step after the labeled block.
                    Object item = appContext.playList.get(appContext.index);
                    Intrinsics.checkNotNullExpressionValue(item, "videoData[index]");
                    String path = ((SelectItem) item).path;
                    // Released in the finally below so the native retriever is freed whether a
                    // picture was found, absent or the read threw.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                    StandardVideoController standardVideoController2 = this.controller;
                    mediaMetadataRetriever.setDataSource(path);
                    // Null when the media has no embedded artwork. coverPath then keeps whatever
                    // value it already had, and loadCover below receives that value.
                    embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                    if (embeddedPicture != null) {
                        Context context = standardVideoController2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        // The same media path always maps to the same file, for example <cache
                        // dir>/<md5 hex of the path>.image, so playing a file again overwrites its
                        // earlier image.
                        File file = new File(ClickThrottle.getDirectory(context, "cache"), AppUtilsKt.md5Hex(path) + ".image");
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "outFile.absolutePath");
                        // Set before writing, so coverPath holds the new file's path even when the
                        // write below throws.
                        standardVideoController2.coverPath = absolutePath;
                        FileOutputStream out = new FileOutputStream(file);
                        // The write error is kept and handed to closeFinally together with the
                        // stream, and then the error is rethrown.
                        Throwable failure = null;
                        try {
                            out.write(embeddedPicture);
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            CloseableUtils.closeFinally(out, failure);
                        }
                    }
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                } catch (Exception e) {
                    // break failed skips the cover step after the try and jumps to the one after
                    // the labeled block. Both paths load coverPath and show the layout.
                    e.printStackTrace();
                    break failed;
                }
            } catch (Throwable th) {
                // Reached only by Throwables that are not Exceptions, such as Errors, or by
                // anything thrown while printing. The cover layout is still shown before the
                // Throwable propagates.
                StandardVideoController standardVideoController5 = this.controller;
                boolean areEqual6 = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
                if (areEqual6) {
                    StandardVideoController.loadCover(standardVideoController5, standardVideoController5.coverPath);
                    View view3 = standardVideoController5.mediaCoverLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        throw th;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mediaCoverLayout");
                    throw null;
                }
                Handler handler3 = new Handler(Looper.getMainLooper());
                ShowCoverLayoutOnMain showCoverLayoutOnMain = new ShowCoverLayoutOnMain(standardVideoController5);
                handler3.post(showCoverLayoutOnMain);
                throw th;
            }
            // Normal completion, whether a picture was written or none was found.
            StandardVideoController standardVideoController4 = this.controller;
            boolean areEqual5 = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
            if (areEqual5) {
                StandardVideoController.loadCover(standardVideoController4, standardVideoController4.coverPath);
                View view2 = standardVideoController4.mediaCoverLayout;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mediaCoverLayout");
                throw null;
            }
            // Off the main thread, the same loadCover and visibility work is posted as a runnable.
            handler = new Handler(Looper.getMainLooper());
            runnable = new ShowCoverLayoutLater(standardVideoController4);
            handler.post(runnable);
            return Unit.INSTANCE;
        }
        StandardVideoController standardVideoController3 = this.controller;
        boolean areEqual4 = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        if (areEqual4) {
            StandardVideoController.loadCover(standardVideoController3, standardVideoController3.coverPath);
            View view = standardVideoController3.mediaCoverLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaCoverLayout");
            throw null;
        }
        handler = new Handler(Looper.getMainLooper());
        // Failure path off the main thread; this runnable performs the same steps as the inline
        // branch above.
        runnable = new ShowCoverLayoutDelayed(standardVideoController3);
        handler.post(runnable);
        return Unit.INSTANCE;
    }
}
