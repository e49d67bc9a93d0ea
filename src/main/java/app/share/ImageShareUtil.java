/*
 * Writes bitmaps to files or to the shared image store and hands them to other apps. saveBitmap
 * and shareBitmap compress into a file named by the current time in milliseconds, and shareBitmap
 * then sends that file through a SEND intent, using a FileProvider URI on API 24+.
 * saveBitmapToGallery writes PNG bytes through a new MediaStore row, and scaleBitmap resizes to a
 * given width.
 */
package app.share;

import app.torrent.ToastUtilsKt;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import app.utils.CloseableUtils;

import app.matrix.ClickThrottle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageShareUtil {
    public static final File saveBitmap(Bitmap bitmap, File saveDir) {
        try {
            File file;
            // API 30+ writes lossy WebP and older versions JPEG, both at quality 80; two calls in
            // the same millisecond pick the same file name.
            if (Build.VERSION.SDK_INT >= 30) {
                file = new File(saveDir, System.currentTimeMillis() + ".webp");
            } else {
                file = new File(saveDir, System.currentTimeMillis() + ".jpeg");
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean compressed;
            try {
                Bitmap.CompressFormat compressFormat;
                if (Build.VERSION.SDK_INT >= 30) {
                    compressFormat = Bitmap.CompressFormat.WEBP_LOSSY;
                } else {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
                compressed = bitmap.compress(compressFormat, 80, fileOutputStream);
            } catch (Throwable th) {
                CloseableUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableUtils.closeFinally(fileOutputStream, null);
            // Null means compress reported failure, or an exception, such as an unwritable
            // directory, was printed.
            return compressed ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Bitmap scaleBitmap(Bitmap source, int maxWidth) {
        Bitmap bit = source;
        // scaleWidth holds the target height, maxWidth * height / width, so scaleX and scaleY come
        // out equal: 400x300 with maxWidth 200 gives 150 and a 0.5 scale both ways, producing
        // 200x150.
        float scaleWidth = (((float) maxWidth) / 1.0f) / (((float) bit.getWidth()) / ((float) bit.getHeight()));
        float scaleX = ((float) maxWidth) / ((float) bit.getWidth());
        float scaleY = scaleWidth / ((float) bit.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        bit = Bitmap.createBitmap(source, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
        // A result under one pixel tall is drawn onto a maxWidth-by-1 bitmap filled with the
        // MEASURED_STATE_MASK colour, offset up by half its height.
        if (bit.getHeight() < 1) {
            float top = ((float) 0) - ((float) bit.getHeight()) / 2.0f;
            Bitmap createBitmap = Bitmap.createBitmap(maxWidth, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawColor(ViewCompat.MEASURED_STATE_MASK);
            canvas.drawBitmap(bit, 0.0f, top, new Paint());
            bit = createBitmap;
        }
        return bit;
    }

    public static final boolean saveBitmapToGallery(Bitmap bitmap, Context context, String filename) {
        ContentValues contentValues = new ContentValues();
        // The column keys are the literal MediaStore names for title, display name and MIME type;
        // the row is declared image/png to match the PNG written below.
        contentValues.put("title", filename);
        contentValues.put("_display_name", filename);
        contentValues.put("mime_type", "image/png");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri == null) {
                return false;
            }
            // The new-picture broadcast goes out before any bytes are written to the inserted row.
            context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            if (outputStream == null) {
                return false;
            }
            try {
                // PNG ignores the quality value, and the result of compress is not checked, so
                // true means only that writing raised no exception.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Throwable th) {
                CloseableUtils.closeFinally(outputStream, th);
                throw th;
            }
            CloseableUtils.closeFinally(outputStream, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void shareBitmap(Bitmap bitmap, Context context) {
        File shareUri;
        Uri uriForFile;
        // Unlike saveBitmap, this always writes PNG at quality 80, into the directory returned by
        // ClickThrottle.getDirectory for "Image".
        File dir = ClickThrottle.getDirectory(context, "Image");
        File file = null;
        try {
            File file2 = new File(dir, System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file2);
            boolean result;
            try {
                result = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            } catch (Throwable th) {
                CloseableUtils.closeFinally(fos, th);
                throw th;
            }
            CloseableUtils.closeFinally(fos, null);
            // file stays null when compress fails or writing throws, which leads to the failure
            // toast below.
            if (result) {
                file = file2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareUri = file;
        if (shareUri != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            // Below API 24 a plain file URI is sent; later versions send a FileProvider URI
            // together with the added flags.
            if (Build.VERSION.SDK_INT < 24) {
                uriForFile = Uri.fromFile(shareUri);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                intent.addFlags(268435456);
            } else {
                uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", shareUri);
                intent.addFlags(1);
                intent.addFlags(64);
                intent.addFlags(128);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
            }
            // startActivity is outside the try, so a missing receiver throws to the caller.
            context.startActivity(intent);
        } else {
            String message = "分享图片失败，中转图片失败";
            ToastUtilsKt.showContextToast(context, message);
        }
    }
}
