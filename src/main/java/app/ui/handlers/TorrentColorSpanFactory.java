/*
 * Builds a new ColorSpan for each regex match on the torrent parse screen, using the activity's
 * context. This lets one instance serve as a per-match span factory when styling text.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.jason.uikit_binding.BaseBindActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class TorrentColorSpanFactory extends Lambda implements Function1 {
    public final TorrentParseActivity activity;

    public TorrentColorSpanFactory(TorrentParseActivity torrentParseActivity) {
        super(1);
        this.activity = torrentParseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
        BaseBindActivity baseBindActivity = this.activity;
        int i = TorrentParseActivity.DEFAULT_SIZE;
        // The match is only null-checked and never read, and the span is built from getContext()
        // rather than from the activity object itself.
        AppCompatActivity context = baseBindActivity.getContext();
        return new ColorSpan(context);
    }
}
