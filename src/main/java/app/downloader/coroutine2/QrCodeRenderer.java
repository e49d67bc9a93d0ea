/*
 * Runnable that draws a QR code for a string into an ImageView at the view's current size. It
 * encodes with ZXing using UTF-8, the highest error-correction level and no margin. It then copies
 * each module of the resulting BitMatrix into a pixel array as the foreground color or as
 * transparent. The pixels are wrapped in an ARGB_8888 bitmap and set on the view. Because the size
 * is read when run() executes, the view must already be laid out.
 */
package app.downloader.coroutine2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Hashtable;

public final class QrCodeRenderer implements Runnable {
    public final ImageView imageView;

    public final String content;

    public final int foregroundColor;

    /**
     * 0 in ARGB is fully transparent black, so pixels off the code show whatever is behind the
     * view.
     */
    public final int backgroundColor = 0;

    @Override
    public final void run() {
        int background = this.backgroundColor;
        Intrinsics.checkNotNullParameter(this.imageView, "$imageView");
        Intrinsics.checkNotNullParameter(this.content, "$content");
        // Width and height are read from the view at run time; if either is 0, Bitmap.createBitmap
        // throws IllegalArgumentException, which the catch below only prints.
        int width = this.imageView.getWidth();
        int height = this.imageView.getHeight();
        try {
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 0 drops the quiet zone, so the code fills the requested width and
            // height.
            hashtable.put(EncodeHintType.MARGIN, 0);
            // ZXing scales the matrix to the requested size, so matrix.get can be read for every
            // view pixel in the loops below.
            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(this.content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hashtable);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: with width 300, the pixel at x=5, y=2 goes to 2*300+5 =
                        // 605.
                        pixels[(y * width) + x] = this.foregroundColor;
                    } else {
                        pixels[(y * width) + x] = background;
                    }
                }
            }
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
            // Stride equals width because the array is packed row after row with no padding.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            this.imageView.setImageBitmap(createBitmap);
        } catch (Exception e) {
            // Encoding errors and bitmap errors both end here; the view keeps its previous image.
            e.printStackTrace();
        }
    }

    public QrCodeRenderer(ImageView imageView, String content, int foregroundColor) {
        this.imageView = imageView;
        this.content = content;
        this.foregroundColor = foregroundColor;
    }
}
