/*
 * Runs LibTorrentDownloadJob on the IO dispatcher and hands back its ParseResult, which holds a
 * File, its TorrentInfo and a list of FileNode entries. directory is static mutable state that any
 * caller can read or set.
 */
package app.torrent2;

import kotlinx.coroutines.BuildersKt;

import org.libtorrent4j.TorrentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import filetree.FileNode;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

public final class DirectoryHelper {

    public static final class ParseResult {
        public final File file;
        public final TorrentInfo torrentInfo;
        public final List<FileNode> files;

        public ParseResult(File file, TorrentInfo model, ArrayList<FileNode> entries) {
            this.file = file;
            this.torrentInfo = model;
            this.files = entries;
        }
    }

    /**
     * Uses the suspend calling form: the result reaches the continuation, and the returned Object
     * may be the coroutine suspension marker instead of a ParseResult.
     */
    public static final Object fetchAsync(DirectoryHelper helper, String path, Continuation<? super ParseResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LibTorrentDownloadJob(helper, path, null), continuation);
    }

    public static File directory;

}
