/*
 * Looks up a torrent saved earlier in DirectoryHelper.directory under key plus ".torrent", parses
 * it and returns a ParseResult with the file, the info and its file tree. A missing file,
 * unreadable bytes or any other exception gives null, so callers see a cache miss and a bad entry
 * alike.
 */
package app.torrent2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.util.TorrentUtils;

import org.libtorrent4j.TorrentInfo;

import java.io.File;
import java.util.ArrayList;

/* compiled from: TorrentParser.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.libtorrent.TorrentParser$readCache$2", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class ReadCacheJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Must match the saved file name without extension; ParseBytesJob and LibTorrentDownloadJob
    // name files by the uppercase hex info hash, so a lowercase key misses them on case-sensitive
    // file systems.
    public final String key;
    public final DirectoryHelper parser;

    public ReadCacheJob(DirectoryHelper parser, String key, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.parser = parser;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReadCacheJob(this.parser, this.key, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReadCacheJob) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            File file = new File(DirectoryHelper.directory, this.key + ".torrent");
            if (!file.exists()) {
                // Checked first so a miss returns null without an exception being printed.
                return null;
            }
            byte[] torrentData = kotlin.io.FilesKt.readBytes(file);
            TorrentInfo info = new TorrentInfo(torrentData);
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            info.name();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
