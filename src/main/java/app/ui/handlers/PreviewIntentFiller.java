/*
 * Intent-filling lambda that passes a torrent file's absolute path as "previewTorrent" and an
 * index as "previewTorrentIndex" before an activity is started. The index is put as an int extra,
 * so the receiver must read it as an int.
 */
package app.ui.handlers;

import android.content.Intent;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewIntentFiller extends Lambda implements Function1 {
    public final File $file;
    public final int $position;

    public PreviewIntentFiller(File file, int i) {
        super(1);
        $file = file;
        $position = i;
    }

    @Override
    public final Object invoke(Object p0) {
        Intent intent = (Intent) p0;

        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        // The absolute path is taken here when the intent is built, not when the file was
        // captured.
        intent.putExtra("previewTorrent", $file.getAbsolutePath());
        intent.putExtra("previewTorrentIndex", $position);
        return Unit.INSTANCE;
    }
}
