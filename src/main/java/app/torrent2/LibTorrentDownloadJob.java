/*
 * Fetches a torrent's metadata from a magnet link through a new libtorrent session and saves it as
 * a .torrent file in DirectoryHelper.directory. SessionAlertListener and DhtWaitJob share one
 * latch: the listener opens it once the DHT knows a node, and DhtWaitJob opens it if the scope is
 * cancelled. Once the latch opens, the magnet plus the stored trackers is fetched, parsed and
 * saved. The result is a ParseResult, or null on timeout, cancellation, empty data or any
 * exception.
 */
package app.torrent2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.util.TorrentUtils;

import org.libtorrent4j.SessionManager;
import org.libtorrent4j.TorrentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.session_handle;

import kotlinx.coroutines.CoroutineScope;

import app.data.AppHolder;

/* compiled from: TorrentParser.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.libtorrent.TorrentParser$downloadTorrentByLibTorrent$2", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class LibTorrentDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String magnet;
    public Object scope;
    public final DirectoryHelper parser;

    public LibTorrentDownloadJob(DirectoryHelper parser, String magnet, kotlin.coroutines.Continuation<? super LibTorrentDownloadJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.parser = parser;
        this.magnet = magnet;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        LibTorrentDownloadJob job = new LibTorrentDownloadJob(this.parser, this.magnet, (kotlin.coroutines.Continuation) completion);
        job.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LibTorrentDownloadJob) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SessionManager session = new SessionManager();
        try {
            CountDownLatch latch = new CountDownLatch(1);
            session.addListener(new SessionAlertListener(session, this.parser, latch));
            session.start(TorrentUtils.createSessionSettings());
            // Requests DHT stats at once so the listener can open the latch without waiting for a
            // session stats alert.
            if (session.swig() != null) {
                session_handle handle = session.swig();
                handle.post_dht_stats();
            }
            // Releases the latch when the scope stops while the session is still running.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DhtWaitJob(session, latch, this.parser, null));
            // Waits until the DHT knows at least one node.
            if (!latch.await(40L, TimeUnit.SECONDS)) {
                // Forty seconds passed with no DHT node and no cancellation, so no fetch is tried.
                return null;
            }
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                // Covers cancellation whichever side opened the latch.
                return null;
            }
            // Example: trackers a and b give magnet + "&tr=a&tr=b"; the prefix is also "&tr=", so
            // an empty list still appends "&tr=".
            String url = new StringBuilder(this.magnet)
                    .append(kotlin.collections.CollectionsKt.joinToString(AppHolder.Companion.getInstance().trackerDao().getDistinctTrackers(), "&tr=", "&tr=", "", -1, "...", null))
                    .toString();
            // The second argument is the fetch timeout in seconds; null or empty bytes end the job
            // with null.
            byte[] torrentData = session.fetchMagnet(url, 30, DirectoryHelper.directory);
            if (torrentData == null || torrentData.length == 0) {
                return null;
            }
            TorrentInfo info = new TorrentInfo(torrentData);
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            String upperCase = info.infoHash().toHex().toUpperCase(Locale.ROOT);
            // The uppercase hex info hash names the file, as in ParseBytesJob, so ReadCacheJob
            // finds it by that key.
            File file = new File(DirectoryHelper.directory, upperCase + ".torrent");
            file.delete();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(info.bencode());
            } catch (Throwable th) {
                // closeFinally closes the stream while keeping the write failure as the thrown
                // exception.
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            info.name();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Also runs on the early null returns, so every started session is stopped.
            session.stop();
        }
    }
}
