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
    // Rows are keyed by taskTag, not by taskUrl, so a task may exist with no url at all.
    @PrimaryKey
    @NonNull
    private String taskTag = "";

    // taskUrl is the only nullable string here. Read it with a null check even though it starts as
    // "".
    @Nullable
    private String taskUrl = "";

    @NotNull
    private String taskName = "";

    private long taskSize;

    private long taskDate;

    private long taskDownloadSize;

    private float taskProgress;

    private boolean isFinished;

    // xlEnabled is the only flag that defaults to true. Every other boolean starts false.
    private boolean xlEnabled = true;

    private boolean isTorrent;

    @NonNull
    private List<Integer> indexs = EmptyList.INSTANCE;

    static {
        NativeUtil.classesInit0(133);
    }

    public final native List<Integer> getIndexs();

    public final native long getTaskDate();

    public final native long getTaskDownloadSize();

    public final native String getTaskName();

    public final native float getTaskProgress();

    public final native long getTaskSize();

    public final native String getTaskTag();

    public final native String getTaskUrl();

    public final native boolean getXlEnabled();

    public final native boolean isFinished();

    public final native boolean isTorrent();

    public final native void setFinished(boolean finished);

    public final native void setIndexs(List<Integer> indexs);

    public final native void setTaskDate(long taskDate);

    public final native void setTaskDownloadSize(long taskDownloadSize);

    public final native void setTaskName(String taskName);

    public final native void setTaskProgress(float taskProgress);

    public final native void setTaskSize(long taskSize);

    public final native void setTaskTag(String taskTag);

    public final native void setTaskUrl(String taskUrl);

    public final native void setTorrent(boolean torrent);

    public final native void setXlEnabled(boolean xlEnabled);
}
