/*
 * Serializable value holding a drawable resource id and its text label, both fixed at construction
 * and never changed.
 */
package emoticon;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * Description: 表情
 */
public final class Emoticon implements Serializable {

    public final String label;
    @DrawableRes public final int iconRes;

    public Emoticon(@DrawableRes int iconRes, String label) {
        this.label = label;
        this.iconRes = iconRes;
    }

}
