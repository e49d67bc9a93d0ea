/*
 * Wraps a byte array as a Glide resource whose size is the array length; recycling does nothing.
 */
package app.io;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public final class BytesResource implements Resource<byte[]> {
    public final byte[] data;

    public BytesResource(byte[] bytes) {
        // A null array fails here, so get and getSize never see null.
        Preconditions.checkNotNull(bytes);
        this.data = bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final void recycle() {
    }
}
