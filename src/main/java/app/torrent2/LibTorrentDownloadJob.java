package app.torrent2;

import app.utils.l_2;

import h6.p_2;

import app.util.TorrentUtils;

import j8.m_2;
import j8.v_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.session_handle;

import q6.a0_2;

import app.AppHolder;

/* compiled from: TorrentParser.kt */
@b6.e_2(c = "com.example.libtorrent.TorrentParser$downloadTorrentByLibTorrent$2", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class LibTorrentDownloadJob extends b6.i_2 implements p_2 {
    // The job fetches torrent data for this magnet through a libtorrent session, saves it under
    // DirectoryHelper.directory and returns a ParseResult, or null on any failure or timeout.
    public final String magnet;
    public Object scope;
    public final DirectoryHelper parser;

    public LibTorrentDownloadJob(DirectoryHelper parser, String magnet, z5.d_2<? super LibTorrentDownloadJob> continuation) {
        super(2, (z5.d_2) continuation);
        this.parser = parser;
        this.magnet = magnet;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion) {
        LibTorrentDownloadJob job = new LibTorrentDownloadJob(this.parser, this.magnet, (z5.d_2) completion);
        job.scope = value;
        return (z5.d_2<v5.i_2>) (z5.d_2) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LibTorrentDownloadJob) (Object) create(value, (z5.d_2) completion)).invokeSuspend(v5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l_2.H(result);
        a0_2 scope = (a0_2) this.scope;
        m_2 session = new m_2();
        try {
            // The count of 1 is released by whichever comes first: the alert listener, once the
            // DHT has nodes, or DhtWaitJob, once the scope stops.
            CountDownLatch latch = new CountDownLatch(1);
            session.e(true, new SessionAlertListener(session, this.parser, latch));
            session.g(TorrentUtils.createSessionSettings());
            if (session.e != null) {
                session_handle handle = session.e;
                // Asks for DHT stats at once, so a DHT_STATS alert can release the latch before
                // the first session stats alert arrives.
                libtorrent_jni.session_handle_post_dht_stats(handle.a, handle);
            }
            // Releases the latch when the scope stops while the session is still running.
            a2.b_2.j(scope, null, 0, new DhtWaitJob(session, latch, this.parser, null), 3);
            // Waits until the DHT knows at least one node.
            if (!latch.await(40L, TimeUnit.SECONDS)) {
                // After 40 seconds without DHT nodes the job gives up; the finally block still
                // calls session.h().
                return null;
            }
            // The latch may have been released by DhtWaitJob because the scope stopped, so
            // activity is checked before fetching.
            if (!b3.d_2.u(scope)) {
                return null;
            }
            String url = new StringBuilder(this.magnet)
                    .append(w5.k_2.B(AppHolder.Companion.getInstance().getSettings().getTrackers(), "&tr=", "&tr=", null, null, 60))
                    .toString();
            byte[] torrentData = session.c(DirectoryHelper.directory, url);
            if (torrentData == null || torrentData.length == 0) {
                return null;
            }
            v_2 info = new v_2(torrentData);
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            // Locale.ROOT keeps the file name independent of the device locale; ParseBytesJob
            // names its files the same way.
            String upperCase = info.d().c().toUpperCase(Locale.ROOT);
            File file = new File(DirectoryHelper.directory, upperCase + ".torrent");
            file.delete();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(info.b());
            } catch (Throwable th) {
                c.k_2.f(fileOutputStream, th);
                throw th;
            }
            c.k_2.f(fileOutputStream, null);
            info.e();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            x0.a_2.d(e);
            return null;
        } finally {
            // Runs on every path, including timeouts and early null returns.
            session.h();
        }
    }
}
