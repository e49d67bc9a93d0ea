/*
 * Styling callback called with a regex match on the task detail screen. It only null-checks the
 * match and returns a new ColorSpan made from that activity's context, one span per match so each
 * match is colored separately.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.TaskDetailActivity;

// 为匹配到的文本生成颜色样式
public final class TaskDetailSpanProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TaskDetailActivity activity;

    public TaskDetailSpanProvider(TaskDetailActivity taskDetailActivity) {
        super(1);
        this.activity = taskDetailActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        kotlin.text.MatchResult match = (kotlin.text.MatchResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "it");
        AppCompatActivity context = activity.getContext();
        int defaultTab = TaskDetailActivity.defaultTab;
        return new ColorSpan(context);
    }
}
