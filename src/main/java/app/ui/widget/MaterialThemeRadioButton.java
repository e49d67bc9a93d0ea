/*
 * Radio button that can tint its button with colors taken from the current Material theme. The
 * constructor wraps the context in the Material radio button style, applies an explicit button
 * tint from the styled attributes if one is set, and reads whether theme colors are wanted. On
 * attach, or through the setter, it builds a four-state tint list from the theme's activated,
 * on-surface and surface colors, once, and caches it.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import app.color.ThemeColorResolver;
import app.res.ResourceColorUtils;
import app.theme.ThemeOverlayUtils;
import app.utils.UrlUtils;

import com.google.android.material.internal.ThemeEnforcement;
import com.mankson.reader.R;

public final class MaterialThemeRadioButton extends AppCompatRadioButton {
    /**
     * Covers every enabled/checked combination. A negative attribute means that state must be
     * absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] ENABLED_CHECKED_STATES;
    @Nullable
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    static {
        ENABLED_CHECKED_STATES = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialThemeRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(ThemeOverlayUtils.createThemedContext(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        Context context2 = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, UrlUtils.RADIO_BUTTON_ATTRS, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // By their position in RADIO_BUTTON_ATTRS, index 0 is an explicit button tint and index 1
        // is the theme-color flag.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceColorUtils.getColorStateList(context2, a, 0));
        }
        this.useMaterialThemeColors = a.getBoolean(1, false);
        // Recycling returns the array to its pool, so it must not be read after this.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Colors are resolved only on the first call, so theme changes made later do not reach a
        // list that already exists. Checked and enabled uses factor 1.0 with the activated color,
        // and unchecked and enabled uses 0.54 with on-surface. Both disabled rows share 0.38, so a
        // disabled button looks the same whether checked or not.
        if (this.materialThemeTintList == null) {
            int colorControlActivated = ThemeColorResolver.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = ThemeColorResolver.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = ThemeColorResolver.resolveColor(R.attr.colorSurface, this);

            // One color per entry of ENABLED_CHECKED_STATES, in the same order
            this.materialThemeTintList = new ColorStateList(
                    ENABLED_CHECKED_STATES,
                    new int[]{
                            ThemeColorResolver.blendColors(1.0f, colorSurface, colorControlActivated),
                            ThemeColorResolver.blendColors(0.54f, colorSurface, colorOnSurface),
                            ThemeColorResolver.blendColors(0.38f, colorSurface, colorOnSurface),
                            ThemeColorResolver.blendColors(0.38f, colorSurface, colorOnSurface)
                    }
            );
        }
        return this.materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied on attach only when no tint is set yet, so an explicit tint
        // from attributes or code takes precedence.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false removes the button tint entirely, including one set from attributes.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
