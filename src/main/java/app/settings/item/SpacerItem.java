/*
 * Holds a spacer height in pixels; the no-argument form gives 8dp, e.g. 16 at density 2.
 */
package app.settings.item;

import android.content.res.Resources;

import java.io.Serializable;

public final class SpacerItem implements Serializable {

    public final int height;

    public SpacerItem(int height) {
        this.height = height;
    }

    // Defaults to 8dp
    public SpacerItem() {
        this((int) (8 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
    }
}
