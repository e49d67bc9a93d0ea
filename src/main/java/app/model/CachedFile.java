/*
 * Wraps a fixed File reference with a mutable last-modified timestamp.
 */
package app.model;

import java.io.File;

public final class CachedFile {
    public final File file;
    public long lastModified;

    public CachedFile(File file) {
        this.file = file;
    }
}
