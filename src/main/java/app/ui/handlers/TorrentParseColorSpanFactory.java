/*
 * A one-argument function that turns each regex match into a new ColorSpan for the torrent parse
 * screen. A new span is made on each call, since one span object marks only one range.
 */
package app.ui.handlers;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.TorrentParseActivity;

import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TorrentParseColorSpanFactory extends Lambda implements Function1 {
    public final TorrentParseActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
        TorrentParseActivity torrentParseActivity = this.activity;
        int companion = TorrentParseActivity.Companion;
        // Unlike the other two span factories, this one builds the span from the activity's
        // getContext() result rather than from the activity object itself.
        return new ColorSpan(torrentParseActivity.getContext());
    }

    public TorrentParseColorSpanFactory(TorrentParseActivity torrentParseActivity) {
        super(1);
        this.activity = torrentParseActivity;
    }
}
