/*
 * Immutable value type for a picture, compared and hashed by all four fields: uri, name, size and
 * date. equals and hashCode read the same fields, so equal entities hash alike and can serve as
 * map keys or set members.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PictureEntity implements Serializable {

    public final String uri;

    public final String name;
    public final long size;
    public final long date;

    /**
     * Each long is folded to an int by XOR of its high and low halves; e.g. a size of 2^32
     * contributes 1, and a size of 5 contributes 5.
     */
    public final int hashCode() {
        int result = (this.uri.hashCode() * 31 + this.name.hashCode()) * 31;
        long size = this.size;
        long date = this.date;
        return (result + ((int) (size ^ (size >>> 32)))) * 31 + ((int) (date ^ (date >>> 32)));
    }

    /**
     * Gives text such as PictureSelectEntity(uri=a, name=b, size=3, date=4).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("PictureSelectEntity(uri=");
        builder.append(this.uri);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(')');
        return builder.toString();
    }

    public PictureEntity(String uri, String name, long size, long date) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureEntity)) {
            return false;
        }
        PictureEntity pictureEntity = (PictureEntity) obj;
        return Intrinsics.areEqual(this.uri, pictureEntity.uri) && Intrinsics.areEqual(this.name, pictureEntity.name) && this.size == pictureEntity.size && this.date == pictureEntity.date;
    }
}
