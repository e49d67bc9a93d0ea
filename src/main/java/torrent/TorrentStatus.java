/*
 * Mutable record of one torrent's status, tied for life to the TaskDownloader passed in. The
 * constructor sets only the handle, empty strings and the CHECKING_FILES state, leaving the
 * counters at zero and paused false until updated.
 */
package torrent;

import androidx.annotation.NonNull;

import app.download.TaskDownloader;

public final class TorrentStatus {

    public enum State {
        PAUSED,
        DOWNLOADING,
        CONNECTING,
        FINISHED,
        SEEDING,
        DOWNLOADING_METADATA,
        CHECKING_FILES,
        CHECKING_RESUME_DATA,
        FAILED,
        LOST_METADATA,
        UNKNOWN
    }

    @NonNull
    public final TaskDownloader handle;

    @NonNull
    public String name;

    public State state;
    public float progress;
    public long downloaded;
    public long uploaded;

    public long totalWanted;

    public long totalDone;

    public boolean paused;

    @NonNull
    public String currentTracker;
    @NonNull
    public String errorMessage;

    public TorrentStatus(@NonNull final TaskDownloader handle) {
        this.handle = handle;
        // Empty strings keep the NonNull fields non-null before any update.
        this.name = "";

        this.currentTracker = "";
        this.errorMessage = "";

        this.state = State.CHECKING_FILES;
    }
}
