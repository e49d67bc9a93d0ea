package app.ui.nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.r_2;

public final class BottomInsetsListener implements r_2.b_2 {
    @Override
    @NonNull
    public final WindowInsetsCompat a(View view, @NonNull WindowInsetsCompat windowInsetsCompat, @NonNull r_2.c_2 c) {
        // The bottom system inset is added to the value that is later passed as bottom padding.
        int sysBottomInsets = windowInsetsCompat.getSystemWindowInsetBottom();
        c.d += sysBottomInsets;

        int layoutDirection = ViewCompat.getLayoutDirection(view);
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int sysLeftInsets = windowInsetsCompat.getSystemWindowInsetLeft();
        int sysRightInsets = windowInsetsCompat.getSystemWindowInsetRight();
        // Physical left and right insets become start and end, so in RTL the right inset pads the
        // start side. The insets are returned unconsumed.
        c.a += isRtl ? sysRightInsets : sysLeftInsets;
        c.c += isRtl ? sysLeftInsets : sysRightInsets;
        ViewCompat.setPaddingRelative(view, c.a, c.b, c.c, c.d);
        return windowInsetsCompat;
    }
}
