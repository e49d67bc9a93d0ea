/*
 * Builds a context for inflating a view: if the view's attributes or default style name a
 * materialThemeOverlay, the context is wrapped in that overlay and the view's own theme attribute
 * is applied on top with force, so an explicit view theme wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    public static final int[] overlayAttrs = {com.mankson.reader.R.attr.materialThemeOverlay};
    // android:theme and app:theme
    public static final int[] themeAttrs = {16842752, androidx.appcompat.R.attr.theme};

    @NonNull
    public static Context createThemedContext(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Only the appcompat ContextThemeWrapper is recognised, so a context already wrapped with
        // the same overlay is returned as is rather than wrapped a second time.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme takes precedence, and app:theme is used only when the first is unset.
        if (androidThemeId == 0) {
            androidThemeId = appThemeId;
        }
        if (androidThemeId != 0) {
            contextThemeWrapper.getTheme().applyStyle(androidThemeId, true);
        }
        return contextThemeWrapper;
    }
}
