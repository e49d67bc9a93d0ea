/*
 * Bridges an image request's listener back to the cover: invoke receives a flag and a drawable,
 * then posts a CoverImageTask to the main looper after 100 ms, so sizing the cover image runs on
 * the UI thread.
 */
package app.player.cover;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CoverImageCallback extends Lambda implements Function2 {

    public final CoverView coverView;


    @Override
    public final Object invoke(Object object, Object object2) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        Drawable drawable = (Drawable) object2;
        CoverView view = this.coverView;
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new CoverImageTask(booleanValue, view, drawable), 100L);
        return Unit.INSTANCE;
    }

    public CoverImageCallback(CoverView coverView) {
        // Arity 2 matches the flag and drawable that invoke unpacks.
        super(2);
        this.coverView = coverView;
    }
}
