/*
 * Glide transformation that blurs an image cheaply. It shrinks a copy of the input, blurs the
 * small bitmap, and scales the result back to fit the requested size. The fixed radius and scale
 * also go into the disk cache key, so changing either one keys new cache entries.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.Key;

import kotlin.Result;
import kotlin.Unit;

import graphics.ClassResolver;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import kotlin.ResultKt;

public final class BlurTransformation extends BitmapTransformation {
    public final Context context;
    public final int radius;
    public final float scale;
    public final String cacheKey;

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");

        float scaleFactor = this.scale;
        // Works on a mutable ARGB_8888 copy, so toTransform itself is left unchanged.
        Bitmap bitmapCopy = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Matrix matrix = new Matrix();
        // Scaling by 0.2 shrinks, for example, a 1000x500 copy to about 200x100, so the blur has
        // far fewer pixels to process. fitCenter later enlarges the result again, which also
        // softens it further.
        matrix.postScale(scaleFactor, scaleFactor);

        int w = bitmapCopy.getWidth();
        int h = bitmapCopy.getHeight();
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmapCopy, 0, 0, w, h, matrix, true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createBitmap(input, 0, 0\u2026put.height, matrix, true)");

        // A failed blur is logged and the downscaled bitmap is used as it is
        Object outcome;
        // Mirrors Kotlin's runCatching: outcome is Unit on success or a Result.Failure wrapping
        // the throwable, and on failure scaledBitmap keeps its downscaled value.
        try {
            scaledBitmap = ClassResolver.blur(scaledBitmap, this.radius);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            error.printStackTrace();
        }

        // Fits the bitmap inside outWidth by outHeight while keeping its aspect ratio, drawing any
        // new bitmap from the pool.
        return TransformationUtils.fitCenter(pool, scaledBitmap, outWidth, outHeight);
    }

    /**
     * Radius and scale are fixed here; any change to them must still go through updateDiskCacheKey
     * so cached results stay apart.
     */
    public BlurTransformation(Context context) {
        this.context = context;
        this.radius = 10;
        this.scale = 0.2F;
        this.cacheKey = "com.example.flash.player.util.BlurTransformer.1";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The key is cacheKey followed by radius then scale, giving the constant string with
        // "100.2" appended. Its bytes are fed to the digest in Glide's key charset.
        StringBuilder sb = new StringBuilder();
        sb.append(this.cacheKey);
        sb.append(this.radius);
        sb.append(this.scale);
        String key = sb.toString();
        Charset CHARSET = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(CHARSET, "CHARSET");
        byte[] bytes = key.getBytes(CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
    }

    public final Context getContext() {
        return this.context;
    }
}
