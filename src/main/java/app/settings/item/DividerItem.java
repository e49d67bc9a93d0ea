package app.settings.item;

import java.io.Serializable;

public final class DividerItem implements Serializable {
    /**
     * All values are pixels. -1 uses the default (15dp insets, divider_size height).
     */
    public int height = -1;
    public int insetEnd = -1;
    public int insetStart = -1;
}
