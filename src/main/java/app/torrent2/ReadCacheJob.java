package app.torrent2;

import app.utils.l_2;

import h6.p_2;

import app.util.TorrentUtils;

import j8.v_2;

import java.io.File;
import java.util.ArrayList;

/* compiled from: TorrentParser.kt */
@b6.e_2(c = "com.example.libtorrent.TorrentParser$readCache$2", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class ReadCacheJob extends b6.i_2 implements p_2 {
    public final String key;
    public final DirectoryHelper parser;

    public ReadCacheJob(DirectoryHelper parser, String key, z5.d_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.parser = parser;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion) {
        return (z5.d_2<v5.i_2>) (z5.d_2) new ReadCacheJob(this.parser, this.key, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReadCacheJob) (Object) create(value, (z5.d_2) completion)).invokeSuspend(v5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l_2.H(result);
        try {
            // The key is used exactly as given, with no case change. The download and parse jobs
            // write upper-cased names, while XlDownloadJob keeps the hash as converted.
            File file = new File(DirectoryHelper.directory, this.key + ".torrent");
            // A missing cache file gives null, just like a failed read or parse.
            if (!file.exists()) {
                return null;
            }
            byte[] torrentData = h.a_2.e(file);
            v_2 info = new v_2(torrentData);
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            // The cached file is only read here and never rewritten, unlike in the jobs that
            // produce it.
            info.e();
            return new DirectoryHelper.ParseResult(file, info, fileTree);
        } catch (Exception e) {
            x0.a_2.d(e);
            return null;
        }
    }
}
