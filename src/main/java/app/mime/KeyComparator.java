/*
 * Compares keys as strings ignoring case; a non-String argument throws ClassCastException.
 */
package app.mime;

import java.util.Comparator;

public final class KeyComparator  implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String)o1).compareToIgnoreCase((String)o2);
    }
}
