/*
 * Stand-in for the Xunlei download engine's task info (not published): the state of one task when asked.
 * mTaskStatus: 0 connecting, 1 downloading, 2 finished, 3 failed. mFileSize is -1 while the size is not
 * known yet; mDownloadSpeed is in bytes per second.
 */
package com.xunlei.downloadlib.parameter;

public class XLTaskInfo {
    public int mTaskStatus;
    public long mFileSize;
    public long mDownloadSize;
    public long mDownloadSpeed;
}
