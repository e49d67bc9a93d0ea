package torrent;

import java.io.File;

/**
 * Per-file state; fileSize and downloaded hold -1 until the engine reports them.
 */
public final class TorrentFile {

    public final File file;
    public final boolean wanted;
    public final float priority;

    public long fileSize;
    public long downloaded;
    public boolean fromXunlei;
    public boolean completed;

    public TorrentFile(File file, boolean wanted, float priority) {
        this.file = file;
        this.wanted = wanted;
        this.priority = priority;
        // -1 marks the sizes as not yet known.
        this.fileSize = -1;
        this.downloaded = -1;
    }
}
