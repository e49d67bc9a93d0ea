/*
 * Holds the data one ContentDelegate row shows, plus callbacks for clicks and check changes. Ints
 * at -1 mean unset: no cover drawable, background, tint or line limit. Text sizes are sp values
 * passed to setTextSize, and minHeight is in dp, converted when bound.
 */
package app.settings.item;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItem implements Serializable {

    @DrawableRes
    public int coverRes = -1;
    public boolean checked;
    public String coverUrl = "";
    public int backgroundRes = -1;
    @ColorInt
    public int coverTint = -1;

    public CharSequence title = "";
    public float titleSize = 14.0F;
    public CharSequence subtitle = "";
    public float subtitleSize = 13.0F;
    public CharSequence endText = "";
    public float endTextSize = 13.0F;
    public float minHeight = 52.0F;
    public int maxLines = -1;
    public boolean cornerVisible;
    public Function0<Unit> onClick;
    public Function1<? super Boolean, Unit> onCheckedChange;

    public Object tag = -1;

    /**
     * Accepts only a non-null String, while the field itself takes any CharSequence.
     */
    public final void setEndText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        endText = str;
    }
}
