package torrent;

import org.libtorrent4j.AnnounceEndpoint;
import org.libtorrent4j.AnnounceEntry;
import org.libtorrent4j.AnnounceInfohash;

/**
 * A tracker of a torrent task as the trackers tab shows it: its url, where its announces stand and
 * the last message it sent.
 */
public final class TrackerInfo {
    /** In the order TrackerAdapter.bindTrackerStatus tells them apart. */
    public enum State { UNKNOWN, WORKING, UPDATING, NOT_CONTACTED, NOT_WORKING }

    public final String url;
    public final State state;
    public final String message;

    /**
     * Working or updating when any announce of the tracker is; not working when announces failed;
     * unknown (with its message) when it answered otherwise; not contacted when nothing came yet.
     */
    public TrackerInfo(AnnounceEntry entry) {
        url = entry.url();
        boolean working = false;
        boolean updating = false;
        boolean failed = false;
        String text = "";
        for (AnnounceEndpoint endpoint : entry.endpoints()) {
            for (AnnounceInfohash announce : new AnnounceInfohash[]{endpoint.infohashV1(), endpoint.infohashV2()}) {
                working |= announce.isWorking();
                updating |= announce.updating();
                failed |= announce.fails() > 0;
                if (!announce.message().isEmpty()) {
                    text = announce.message();
                }
            }
        }
        message = text;
        state = working ? State.WORKING : updating ? State.UPDATING : failed ? State.NOT_WORKING
                : text.isEmpty() ? State.NOT_CONTACTED : State.UNKNOWN;
    }
}
