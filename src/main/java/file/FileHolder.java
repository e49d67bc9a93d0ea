/*
 * Wraps a non-null File as a Glide Resource whose get returns that same File, with a fixed size
 * and nothing to release on recycle.
 */
package file;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileHolder implements Resource {
    /**
     * The wrapped file.
     */
    public final Object file;

    public FileHolder(File file) {
        // A null file fails here, at construction, rather than later inside Glide.
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    /**
     * @see Resource#get()
     */
    @Override
    public final Object get() {
        return file;
    }

    /**
     * @see Resource#getSize()
     */
    @Override
    public final int getSize() {
        // The size is a constant 1 rather than the file's length, so each holder counts as one
        // unit wherever Glide sums resource sizes.
        return 1;
    }

    /**
     * @see Resource#getResourceClass()
     */
    @Override
    public final Class<File> getResourceClass() {
        // Returns the runtime class of the held object, which is File.
        return (Class<File>) file.getClass();
    }

    /**
     * @see Resource#recycle()
     */
    @Override
    public final void recycle() {

    }
}
