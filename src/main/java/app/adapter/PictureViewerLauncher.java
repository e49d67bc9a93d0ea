/*
 * Click handler for a picture thumbnail. It opens PictureViewerActivity through ActivityLauncher,
 * using the context captured at bind time and a StartActivityWithEntity built from the captured
 * PictureEntity.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.jason.downloader.ui.activity.PictureViewerActivity;

import app.model.PictureEntity;
import app.ui.handlers.StartActivityWithEntity;
import app.ui.util.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PictureViewerLauncher implements View.OnClickListener {
    public final Context context;
    public final PictureEntity item;

    public PictureViewerLauncher(Context context, PictureEntity item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        PictureEntity pictureEntity = this.item;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(pictureEntity, "$item");
        int requestCode = PictureViewerActivity.requestCode;
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass form passed to
        // ActivityLauncher.
        ActivityLauncher.startActivity(context, Reflection.getOrCreateKotlinClass(PictureViewerActivity.class), new StartActivityWithEntity(pictureEntity));
    }
}
