package torrent;

import java.io.File;

/**
 * Per-file state; firstPiece and lastPiece hold -1 until a piece range is assigned.
 */
public final class TorrentFile {

    public final File file;
    public final boolean wanted;
    public final float priority;

    public long firstPiece;
    public long lastPiece;
    public boolean paused;
    public boolean finished;

    public TorrentFile(File file, boolean wanted, float priority) {
        this.file = file;
        this.wanted = wanted;
        this.priority = priority;
        // -1 marks the piece range as not yet known.
        this.firstPiece = -1;
        this.lastPiece = -1;
    }
}
