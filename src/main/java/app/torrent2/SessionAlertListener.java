package app.torrent2;

import j8.m_2;

import java.util.concurrent.CountDownLatch;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.session_handle;

/* compiled from: TorrentParser.kt */
public final class SessionAlertListener implements j8.a_2 {
    public final CountDownLatch latch;
    public final m_2 session;
    public final DirectoryHelper parser;

    public SessionAlertListener(m_2 session, DirectoryHelper parser, CountDownLatch latch) {
        this.session = session;
        this.parser = parser;
        this.latch = latch;
    }

    @Override
    public final void a(k8.a_2 alert) {
        boolean isDhtStats = false;
        boolean isSessionStats = (alert == null ? null : alert.b) == k8.c_2.SESSION_STATS;
        // Session stats trigger a request for DHT stats.
        if (isSessionStats && this.session.e != null) {
            session_handle handle = this.session.e;
            // Each SESSION_STATS alert requests fresh DHT stats, which keeps DHT_STATS alerts
            // coming until nodes appear.
            libtorrent_jni.session_handle_post_dht_stats(handle.a, handle);
        }
        if (alert != null) {
            if (alert.b == k8.c_2.DHT_STATS) {
                isDhtStats = true;
            }
        }
        // The DHT is usable once it knows at least one node.
        if (isDhtStats && this.session.f.c > 0L) {
            // Later calls after the first have no effect, because the latch is already at zero.
            this.latch.countDown();
        }
    }

    @Override
    public final int[] b() {
        // These are the only two alert types a() checks for.
        return new int[]{k8.c_2.SESSION_STATS.a, k8.c_2.DHT_STATS.a};
    }
}
