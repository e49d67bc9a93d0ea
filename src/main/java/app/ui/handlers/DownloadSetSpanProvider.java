package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.DownloadSetActivity;

// 为匹配到的文本生成颜色样式
public final class DownloadSetSpanProvider extends i6.j_2 implements h6.l_2 {
    public final DownloadSetActivity activity;

    public DownloadSetSpanProvider(DownloadSetActivity downloadSetActivity) {
        super(1);
        this.activity = downloadSetActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        p6.d_2 match = (p6.d_2) obj;
        i6.i_2.e(match, "it");
        AppCompatActivity context = activity.getContext();
        int i = DownloadSetActivity.DEFAULT_INDEX;
        return new ColorSpan(context);
    }
}
