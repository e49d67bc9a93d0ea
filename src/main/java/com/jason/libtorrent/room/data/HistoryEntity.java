/*
 * Room entity for the "histories" table that records one visited url per row, keyed by the url
 * itself, with a display name, a millisecond timestamp and a date string formatted ahead of time.
 * Factory.create fills all four fields in one step by stamping the current time and deriving the
 * date text from it. The setters change single fields and keep no two fields in step.
 */
package com.jason.libtorrent.room.data;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.nmmedit.protect.NativeUtil;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import app.ui.util.FormatUtils;

@Keep
@Entity(tableName = "histories")
public final class HistoryEntity implements Serializable {
    public static final Factory Companion;

    /**
     * The url is the primary key, so two entries for the same url share one row key; it starts as
     * an empty string rather than null.
     */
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
        Companion = new Factory();
    }

    public final String getDateString() {
        return dateString;
    }

    public final String getName() {
        return name;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getUrl() {
        return url;
    }

    public final void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public static final class Factory {
        static {
            NativeUtil.classesInit0(43);
        }

        /**
         * Takes the time from System.currentTimeMillis() and computes dateString from that same
         * value once; a later setTimestamp does not refresh dateString.
         */
        public final HistoryEntity create(String name, String url) {
            HistoryEntity entity = new HistoryEntity();
            entity.url = url;
            entity.name = name;
            entity.timestamp = System.currentTimeMillis();
            entity.dateString = FormatUtils.formatDateSeconds(entity.timestamp);
            return entity;
        }
    }
}
