/*
 * Holds the settings ButtonDelegate applies to one button row: text, sizes, icon, tints and a
 * click action. Ints at -1 mean unset; textSize is in sp, and iconSize is 14dp converted to pixels
 * when the item is created.
 */
package app.settings.item;

import android.content.res.Resources;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import kotlin.Unit;

public final class ButtonItem implements Serializable {

    public String title = "";
    public float textSize = 14.0F;
    public int iconSize = (int) (14 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    public Function0<Unit> action;

    @DrawableRes
    public int icon;

    @ColorInt
    public int color = -1;

    @StringRes
    public int textRes = -1;

    @ColorRes
    public int tintColorRes = -1;
}
