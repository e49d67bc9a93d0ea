/*
 * Stand-in for the Xunlei download engine's torrent description (not published): the folder a multi-file
 * torrent saves under (blank for a single file) and its files.
 */
package com.xunlei.downloadlib.parameter;

public class TorrentInfo {
    public String mMultiFileBaseFolder = "";
    public TorrentFileInfo[] mSubFileInfo = new TorrentFileInfo[0];
}
