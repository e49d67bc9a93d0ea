/*
 * Glide transformation that circle-crops the decoded bitmap to the requested size and then, when
 * resId is non-zero and resolves to a drawable, stretches that drawable over the whole result. The
 * disk cache key, equals and hashCode all come from the class name plus resId, so two instances
 * with the same resId count as the same transformation whatever their context.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops an avatar to a circle and draws the drawable resId over it, such as the VIP corner mark;
 * 0 draws nothing over it.
 */
public final class ResourceTransformation extends BitmapTransformation {
    public final Context context;
    public final int resId;

    public ResourceTransformation(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Drawable mark = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        if (mark != null) {
            // Bounds cover the full cropped bitmap, so the mark is scaled to the output size
            // rather than drawn at its own size.
            mark.setBounds(0, 0, circle.getWidth(), circle.getHeight());
            mark.draw(new Canvas(circle));
        }
        return circle;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // resId is part of the key, so a result cached for one mark is not reused for another.
        messageDigest.update(("image.transform.ResourceTransformation" + resId).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceTransformation && ((ResourceTransformation) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return ("image.transform.ResourceTransformation" + resId).hashCode();
    }
}
