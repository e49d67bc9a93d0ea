package app.downloader.coroutine2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Makes the cover pictures of articles: a frame taken from a video, and any picture brought down
 * to the cover width.
 */
public final class BitmapProcessor {
    public static final BitmapProcessor instance = new BitmapProcessor();

    /** Covers are at most this wide. */
    public static final int COVER_WIDTH = 1080;

    /** A picture wider than COVER_WIDTH scaled down to it, keeping its shape; others as they are. */
    public static Bitmap scaleBitmap(BitmapProcessor processor, Bitmap bitmap) {
        if (bitmap.getWidth() <= COVER_WIDTH) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * COVER_WIDTH / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, COVER_WIDTH, height, true);
    }

    /** A frame of the video file (from its first second), or null when it is no video or has none. */
    public static Bitmap extractVideoFrame(File file, boolean video) throws Exception {
        if (!video) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release();
        }
    }
}
