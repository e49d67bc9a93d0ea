/*
 * Room entity for the "trackers" table that links a tracker string to an owner string. Each row is
 * keyed by its own id rather than by the owner. Nothing in the class makes owner unique, so one
 * owner can have several tracker rows.
 */
package com.jason.libtorrent.room.data;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.nmmedit.protect.NativeUtil;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

@Keep
@Entity(tableName = "trackers")
public final class TrackerEntity implements Serializable {
    /**
     * A separate key, so neither the tracker text nor the owner has to be unique.
     */
    @PrimaryKey
    @NotNull
    private String id = "";

    @NotNull
    private String tracker = "";

    @NotNull
    private String owner = "";

    static {
        NativeUtil.classesInit0(153);
    }

    public final String getId() {
        return id;
    }

    public final String getOwner() {
        return owner;
    }

    public final String getTracker() {
        return tracker;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setTracker(String tracker) {
        this.tracker = tracker;
    }
}
