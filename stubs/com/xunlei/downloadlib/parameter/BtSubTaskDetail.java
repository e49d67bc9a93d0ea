/*
 * Stand-in for the Xunlei download engine's state of one file of a torrent task (not published).
 */
package com.xunlei.downloadlib.parameter;

public class BtSubTaskDetail {
    public XLTaskInfo mTaskInfo = new XLTaskInfo();
}
