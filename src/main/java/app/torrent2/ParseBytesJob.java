/*
 * Parses torrent bytes already in memory and saves them as a .torrent file named by the uppercase
 * hex info hash in DirectoryHelper.directory. It returns a ParseResult with the file, the parsed
 * info and its file tree. Unlike the download jobs it needs no scope, so create ignores its first
 * argument. Any exception, such as bytes that are not a valid torrent, is printed and turns into a
 * null result.
 */
package app.torrent2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.util.TorrentUtils;

import org.libtorrent4j.TorrentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/* compiled from: TorrentParser.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.libtorrent.TorrentParser$parse$4", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class ParseBytesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] torrentContent;
    public final DirectoryHelper parser;

    public ParseBytesJob(DirectoryHelper parser, byte[] torrentContent, kotlin.coroutines.Continuation<? super ParseBytesJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.parser = parser;
        this.torrentContent = torrentContent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ParseBytesJob(this.parser, this.torrentContent, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ParseBytesJob) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Parsing happens before any file is touched, so invalid bytes leave the directory
            // unchanged.
            TorrentInfo info = new TorrentInfo(this.torrentContent);
            String upperCase = info.infoHash().toHex().toUpperCase(Locale.ROOT);
            File file = new File(DirectoryHelper.directory, upperCase + ".torrent");
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            // Any earlier file for the same info hash is removed before the new one is written.
            file.delete();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // The file holds the bencoded form of the parsed info rather than the input bytes
                // as given.
                fileOutputStream.write(info.bencode());
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            info.name();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
