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
     * The key is id rather than tracker, so one tracker string can appear in several rows, for
     * example under different owners.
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

    public final native String getId();

    public final native String getOwner();

    public final native String getTracker();

    public final native void setId(String id);

    public final native void setOwner(String owner);

    public final native void setTracker(String tracker);
}
