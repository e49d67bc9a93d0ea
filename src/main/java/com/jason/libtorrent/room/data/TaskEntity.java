/*
 * Room entity for the "tasks" table, where each row stores one download task keyed by taskTag. A
 * row holds the source url, a display name, sizes and a date, progress, and flags for finished,
 * xlEnabled and torrent tasks. It also holds a list of integer indexes that IndexListConverter
 * turns into a storable column. The class is plain state behind getters and setters, with no logic
 * tying one field to another. It is Serializable, so a row can also travel whole inside a Bundle
 * or Intent.
 */
package com.jason.libtorrent.room.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.nmmedit.protect.NativeUtil;

import converter.IndexListConverter;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;

@Keep
@Entity(tableName = "tasks")
@TypeConverters({IndexListConverter.class})
public final class TaskEntity implements Serializable {
    // Primary key of the table; every new entity starts with an empty tag, so entities never given
    // a tag all share the key "".
    @PrimaryKey
    @NonNull
    private String taskTag = "";

    // The only field marked nullable, so a url may be stored as null even though it defaults to an
    // empty string.
    @Nullable
    private String taskUrl = "";

    @NotNull
    private String taskName = "";

    private long taskSize;

    private long taskDate;

    private long taskDownloadSize;

    private float taskProgress;

    private boolean isFinished;

    // The only flag that starts true; isFinished and isTorrent start false.
    private boolean xlEnabled = true;

    private boolean isTorrent;

    // Starts as Kotlin's shared read-only empty list, so items cannot be added to this default;
    // callers replace the whole list through setIndexs.
    @NonNull
    private List<Integer> indexs = EmptyList.INSTANCE;

    static {
        NativeUtil.classesInit0(133);
    }

    public final List<Integer> getIndexs() {
        return indexs;
    }

    public final long getTaskDate() {
        return taskDate;
    }

    public final long getTaskDownloadSize() {
        return taskDownloadSize;
    }

    public final String getTaskName() {
        return taskName;
    }

    public final float getTaskProgress() {
        return taskProgress;
    }

    public final long getTaskSize() {
        return taskSize;
    }

    public final String getTaskTag() {
        return taskTag;
    }

    public final String getTaskUrl() {
        return taskUrl;
    }

    public final boolean getXlEnabled() {
        return xlEnabled;
    }

    public final boolean isFinished() {
        return isFinished;
    }

    public final boolean isTorrent() {
        return isTorrent;
    }

    public final void setFinished(boolean finished) {
        this.isFinished = finished;
    }

    // Stores the given list reference as it is, so later changes to that list are seen by this
    // entity.
    public final void setIndexs(List<Integer> indexs) {
        this.indexs = indexs;
    }

    public final void setTaskDate(long taskDate) {
        this.taskDate = taskDate;
    }

    public final void setTaskDownloadSize(long taskDownloadSize) {
        this.taskDownloadSize = taskDownloadSize;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setTaskProgress(float taskProgress) {
        this.taskProgress = taskProgress;
    }

    public final void setTaskSize(long taskSize) {
        this.taskSize = taskSize;
    }

    public final void setTaskTag(String taskTag) {
        this.taskTag = taskTag;
    }

    public final void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public final void setTorrent(boolean torrent) {
        this.isTorrent = torrent;
    }

    public final void setXlEnabled(boolean xlEnabled) {
        this.xlEnabled = xlEnabled;
    }
}
