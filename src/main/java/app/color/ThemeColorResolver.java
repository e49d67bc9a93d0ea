package app.color;

import android.view.View;

import androidx.annotation.AttrRes;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colours for views, handed on to Material's {@link MaterialColors}.
 */
public final class ThemeColorResolver {

    private ThemeColorResolver() {
    }

    /** The colour the view's theme gives the attribute; a missing attribute throws. */
    public static int resolveColor(@AttrRes int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    /** The overlay colour at the given alpha laid over the background colour. */
    public static int blendColors(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
