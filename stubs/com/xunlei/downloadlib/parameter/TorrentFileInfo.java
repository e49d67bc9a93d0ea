/*
 * Stand-in for the Xunlei download engine's description of one file of a torrent (not published):
 * mFileIndex is the engine's index of the file, mRealIndex its index in the torrent, mSubPath the folder
 * under the torrent's base folder.
 */
package com.xunlei.downloadlib.parameter;

public class TorrentFileInfo {
    public int mFileIndex;
    public int mRealIndex;
    public String mFileName;
    public String mSubPath;
}
