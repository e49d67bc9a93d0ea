package filetree;

import java.util.ArrayList;

/**
 * One entry of a torrent's file tree (TorrentUtils.buildFileTree): a file, with its index in the
 * torrent, or a directory, whose path ends in "/" and whose children are the entries directly
 * under it.
 */
public class FileNode {
    public String hash;
    public int index;
    public String name;
    public long size;
    public String path;
    public boolean isDirectory;
    public final ArrayList<FileNode> children = new ArrayList<>();
}
