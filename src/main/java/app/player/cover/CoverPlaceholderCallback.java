/*
 * Listener for the blurred background load: invoke passes only the flag on, posting a
 * CoverPlaceholderTask to the main looper after 100 ms so the progress bar and card switch on the
 * UI thread.
 */
package app.player.cover;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CoverPlaceholderCallback extends Lambda implements Function2 {

    public final CoverView coverView;


    @Override
    public final Object invoke(Object object, Object object2) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        Drawable drawable = (Drawable) object2;
        CoverView view = this.coverView;

        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new CoverPlaceholderTask(view, booleanValue), 100L);

        return Unit.INSTANCE;
    }

    public CoverPlaceholderCallback(CoverView coverView) {
        // Arity 2 matches the flag and drawable arguments.
        super(2);
        this.coverView = coverView;
    }
}
