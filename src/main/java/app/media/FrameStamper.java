package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Writes a frame's time into the lower right corner of the frame, for the snapshots of a video.
 */
public final class FrameStamper {
    private FrameStamper() {
    }

    /** The frame (made mutable when it isn't) with text drawn in color, sized to the frame's width. */
    public static Bitmap stamp(Bitmap frame, String text, int color) {
        Bitmap bitmap = frame.isMutable() ? frame : frame.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(bitmap.getWidth() / 24f);
        paint.setShadowLayer(2f, 1f, 1f, 0xFF000000);
        float margin = paint.getTextSize() / 2;
        new Canvas(bitmap).drawText(text, bitmap.getWidth() - paint.measureText(text) - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }
}
