/*
 * Holds the fixed title text for one heading row.
 */
package app.settings.item;

import java.io.Serializable;

public final class HeadItem implements Serializable {

    public final String title;

    public HeadItem(String title) {
        this.title = title;
    }
}
