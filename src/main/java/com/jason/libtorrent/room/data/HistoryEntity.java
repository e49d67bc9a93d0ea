package com.jason.libtorrent.room.data;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.nmmedit.protect.NativeUtil;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * Each history row is keyed by its url, so a url can appear at most once in the histories table.
 */
@Keep
@Entity(tableName = "histories")
public final class HistoryEntity implements Serializable {
    public static final Factory Companion;

    @PrimaryKey
    @NotNull
    private String url = "";

    private long timestamp;

    @NotNull
    private String name = "";

    @NotNull
    private String dateString = "";

    static {
        NativeUtil.classesInit0(168);
        // Companion is assigned only after the native class setup above has run.
        Companion = new Factory();
    }

    public final native String getDateString();

    public final native String getName();

    public final native long getTimestamp();

    public final native String getUrl();

    public final native void setDateString(String dateString);

    public final native void setName(String name);

    public final native void setTimestamp(long timestamp);

    public final native void setUrl(String url);

    public static final class Factory {
        static {
            NativeUtil.classesInit0(43);
        }

        public static native HistoryEntity a(String url, String name);
    }
}
