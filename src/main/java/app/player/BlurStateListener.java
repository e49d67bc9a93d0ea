/*
 * Two-argument Kotlin callback that takes a success flag and a drawable, and ignores the drawable.
 * It posts a HideBlurRunnable to the main looper 100 ms later, which restores the default blurred
 * background only when the flag is false, and then returns Unit as Kotlin function types require.
 */
package app.player;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BlurStateListener extends Lambda implements Function2 {
    public final StandardVideoController controller;

    public BlurStateListener(StandardVideoController standardVideoController) {
        super(2);
        this.controller = standardVideoController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Drawable drawable = (Drawable) obj2;
        new Handler(Looper.getMainLooper()).postDelayed(new HideBlurRunnable(booleanValue, this.controller), 100L);
        return Unit.INSTANCE;
    }
}
