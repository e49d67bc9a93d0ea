package app.torrent2;

import app.utils.l_2;

import h6.p_2;

import app.util.TorrentUtils;

import j8.v_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/* compiled from: TorrentParser.kt */
@b6.e_2(c = "com.example.libtorrent.TorrentParser$parse$4", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class ParseBytesJob extends b6.i_2 implements p_2 {
    public final byte[] torrentContent;
    public final DirectoryHelper parser;

    public ParseBytesJob(DirectoryHelper parser, byte[] torrentContent, z5.d_2<? super ParseBytesJob> continuation) {
        super(2, (z5.d_2) continuation);
        this.parser = parser;
        this.torrentContent = torrentContent;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion) {
        // The scope value is ignored, because this job keeps no scope.
        return (z5.d_2<v5.i_2>) (z5.d_2) new ParseBytesJob(this.parser, this.torrentContent, (z5.d_2) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ParseBytesJob) (Object) create(value, (z5.d_2) completion)).invokeSuspend(v5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l_2.H(result);
        try {
            // The bytes are parsed before any file is touched, so bad input leaves an existing
            // cache file as it was and the job returns null.
            v_2 info = new v_2(this.torrentContent);
            // ReadCacheJob uses its key verbatim, so it finds this file only when given the
            // upper-cased form.
            String upperCase = info.d().c().toUpperCase(Locale.ROOT);
            File file = new File(DirectoryHelper.directory, upperCase + ".torrent");
            ArrayList fileTree = TorrentUtils.buildFileTree(info);
            // An existing file with the same name is replaced.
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
            // Parse errors and write failures both end in null, so callers cannot tell them apart.
            x0.a_2.d(e);
            return null;
        }
    }
}
