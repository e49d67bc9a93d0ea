/*
 * Stores header names with their value lists in insertion order and looks up the first value for a
 * name.
 */
package http.headers;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Headers
 */
public final class Headers implements Serializable {

    public final LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();

    /**
     * Return first header value, null if missing.
     */
    public final String get(String key) {
        // The key is lowercased, so lookups only find entries stored under lowercase names.
        String internalKey = key.toLowerCase(Locale.ENGLISH);
        List<String> headers = map.get(internalKey);
        if (headers == null) {
            return null;
        }
        return headers.get(0);
    }

}
