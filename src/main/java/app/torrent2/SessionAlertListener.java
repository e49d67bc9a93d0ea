/*
 * Opens the shared latch once the session's DHT knows at least one node. Each session stats alert
 * prompts a request for DHT stats, and each DHT stats alert checks the node count, so the check
 * repeats for as long as those alerts arrive.
 */
package app.torrent2;

import org.libtorrent4j.SessionManager;

import java.util.concurrent.CountDownLatch;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.session_handle;

/* compiled from: TorrentParser.kt */
public final class SessionAlertListener implements org.libtorrent4j.AlertListener {
    public final CountDownLatch latch;
    public final SessionManager session;
    public final DirectoryHelper parser;

    public SessionAlertListener(SessionManager session, DirectoryHelper parser, CountDownLatch latch) {
        this.session = session;
        this.parser = parser;
        this.latch = latch;
    }

    @Override
    public final void alert(org.libtorrent4j.alerts.Alert alert) {
        boolean isDhtStats = false;
        // A null alert leaves both flags false, so it is ignored.
        boolean isSessionStats = (alert == null ? null : alert.type()) == org.libtorrent4j.alerts.AlertType.SESSION_STATS;
        // Session stats trigger a request for DHT stats.
        if (isSessionStats && this.session.swig() != null) {
            session_handle handle = this.session.swig();
            handle.post_dht_stats();
        }
        if (alert != null) {
            if (alert.type() == org.libtorrent4j.alerts.AlertType.DHT_STATS) {
                isDhtStats = true;
            }
        }
        // The DHT is usable once it knows at least one node.
        if (isDhtStats && this.session.stats().dhtNodes() > 0L) {
            // The latch starts at one, so count downs after the first have no effect and repeated
            // alerts are harmless.
            this.latch.countDown();
        }
    }

    @Override
    public final int[] types() {
        return new int[]{org.libtorrent4j.alerts.AlertType.SESSION_STATS.swig(), org.libtorrent4j.alerts.AlertType.DHT_STATS.swig()};
    }
}
