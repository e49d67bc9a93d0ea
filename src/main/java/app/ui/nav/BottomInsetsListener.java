/*
 * Adds the system window insets to a view's padding so that content clears the system bars. The
 * bottom inset is added to the bottom padding, and the left and right insets are mapped to start
 * and end by layout direction. The insets are returned unconsumed.
 */
package app.ui.nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class BottomInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat windowInsetsCompat, @NonNull ViewUtils.RelativePadding c) {
        int sysBottomInsets = windowInsetsCompat.getSystemWindowInsetBottom();
        c.bottom += sysBottomInsets;

        int layoutDirection = ViewCompat.getLayoutDirection(view);
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int sysLeftInsets = windowInsetsCompat.getSystemWindowInsetLeft();
        int sysRightInsets = windowInsetsCompat.getSystemWindowInsetRight();
        // In RTL the start edge is the right side, so left 10 and right 20 add 20 to start and 10
        // to end.
        c.start += isRtl ? sysRightInsets : sysLeftInsets;
        c.end += isRtl ? sysLeftInsets : sysRightInsets;
        ViewCompat.setPaddingRelative(view, c.start, c.top, c.end, c.bottom);
        return windowInsetsCompat;
    }
}
