/*
 * Styling callback called with a regex match. It only null-checks the match and returns a new
 * ColorSpan built from the download settings activity's context. MoveDownloadDirAction passes it
 * along to highlight the new directory path in its message.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.DownloadSetActivity;

// 为匹配到的文本生成颜色样式
public final class DownloadSetSpanProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    public DownloadSetSpanProvider(DownloadSetActivity downloadSetActivity) {
        super(1);
        this.activity = downloadSetActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        // A new span is built on each call because Android keeps one range per span object;
        // reusing one would leave only the last match colored.
        kotlin.text.MatchResult match = (kotlin.text.MatchResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "it");
        AppCompatActivity context = activity.getContext();
        int i = DownloadSetActivity.DEFAULT_INDEX;
        return new ColorSpan(context);
    }
}
