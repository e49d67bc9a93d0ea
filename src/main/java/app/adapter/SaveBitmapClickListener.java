/*
 * Saves the captured bitmap to the gallery through ImageShareUtil, then shows a toast saying
 * whether the save succeeded.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.mankson.reader.R;

import app.share.ImageShareUtil;
import app.torrent.ToastUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBitmapClickListener implements View.OnClickListener {
    public final Bitmap bitmap;
    public final Context context;

    public SaveBitmapClickListener(Bitmap bitmap, Context context) {
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = this.bitmap;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Intrinsics.checkNotNullParameter(context, "$context");
        // The file name is the current time in milliseconds plus ".png", so each tap uses a new
        // name; the boolean result picks the success or failure string.
        ToastUtilsKt.showContextToastResource(context, ImageShareUtil.saveBitmapToGallery(bitmap, context, System.currentTimeMillis() + ".png") ? R.string.picture_saved_to_album : R.string.failed_to_save_picture_to_album);
    }
}
