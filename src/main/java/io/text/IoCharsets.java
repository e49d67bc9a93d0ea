package io.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset {@link LineReader} accepts: US-ASCII.
 */
public final class IoCharsets {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private IoCharsets() {
    }
}
