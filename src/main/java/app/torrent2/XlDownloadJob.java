/*
 * Gets a torrent file for a magnet link through a task run by the instance from
 * SessionManager.Companion.getInstance() rather than a libtorrent session, then parses and
 * rewrites it like the other jobs. It adds a task that saves hash.torrent into
 * DirectoryHelper.directory. It then polls the task status and the file until the file has
 * content, the status is 2, the scope is cancelled or a time limit passes. Null is returned on any
 * failure, and the task is stopped on every exit.
 */
package app.torrent2;

import kotlin.ResultKt;

import app.utils.UrlUtils;

import kotlin.jvm.functions.Function2;

import app.util.TorrentUtils;

import org.libtorrent4j.TorrentInfo;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: TorrentParser.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.libtorrent.TorrentParser$downloadTorrentByXL$2", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class XlDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String magnet;
    public Object scope;
    public final DirectoryHelper parser;

    public XlDownloadJob(DirectoryHelper parser, String magnet, kotlin.coroutines.Continuation<? super XlDownloadJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.parser = parser;
        this.magnet = magnet;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        XlDownloadJob job = new XlDownloadJob(this.parser, this.magnet, (kotlin.coroutines.Continuation) completion);
        job.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((XlDownloadJob) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Starts at -1 so the finally block has a value even when extractHash throws before a task
        // exists.
        long taskId = -1L;
        boolean downloaded = false;
        try {
            String hash = UrlUtils.extractHash(this.magnet);
            // A 32 character hash is base32 and is turned into hex.
            if (hash.length() == 32) {
                // A 32 character base32 hash becomes its hex form; other lengths are used as
                // given.
                hash = UrlUtils.base32ToHex(hash);
            }
            SessionManager.Companion.getInstance();
            // The rebuilt magnet carries only the hash, with no trackers, and the file name passed
            // here is the one the loop waits for.
            taskId = SessionManager.Companion.getInstance().addTask("magnet:?xt=urn:btih:" + hash, DirectoryHelper.directory.getAbsolutePath(), hash + ".torrent");
            if (taskId == -1L) {
                return null;
            }
            File file = new File(DirectoryHelper.directory, hash + ".torrent");
            long currentTimeMillis = System.currentTimeMillis();
            // Polls until the torrent file exists, the task reports done or the wait times out.
            while (true) {
                if (scope != null && !kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                    break;
                } else {
                    SessionManager.Companion.getInstance();
                    int taskStatus = SessionManager.Companion.getInstance().getTaskInfo(taskId).mTaskStatus;
                    if (!file.exists() || file.length() <= 0L) {
                        // Status 1 allows up to 20 seconds, status 2 counts as done even if the
                        // file is still empty, and any other status allows 10 seconds. For
                        // example, a status that stays 1 leaves the loop after just over 20000 ms
                        // with downloaded false.
                        if (taskStatus != 1) {
                            if (taskStatus != 2) {
                                if (System.currentTimeMillis() - currentTimeMillis > 10000L) {
                                    break;
                                }
                            } else {
                                downloaded = true;
                                break;
                            }
                        } else if (System.currentTimeMillis() - currentTimeMillis > 20000L) {
                            break;
                        }
                    } else {
                        downloaded = true;
                        break;
                    }
                }
            }
            if (!downloaded) {
                return null;
            }
            // If status 2 ended the loop with no file, reading throws and the catch returns null.
            byte[] torrentData = kotlin.io.FilesKt.readBytes(file);
            TorrentInfo info = new TorrentInfo(torrentData);
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            // The file is replaced by the bencoded form of the parsed info.
            file.delete();
            file.createNewFile();
            kotlin.io.FilesKt.writeBytes(file, info.bencode());
            info.name();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            SessionManager.Companion.getInstance();
            // Also runs with taskId -1 when no task was added.
            SessionManager.Companion.getInstance().stopTask(taskId);
        }
    }
}
