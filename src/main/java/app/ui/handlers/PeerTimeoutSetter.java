/*
 * Validates and saves the peer timeout from a settings text entry. Ints of at least 1 go to the
 * "downloader" MMKV store under "peerTimeout" and are shown on the "peer-timeout" row with a
 * seconds suffix. The row is refreshed and setupObservers re-run. Anything else shows a toast
 * asking for an integer above 0 and returns FALSE, while success returns TRUE.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.DownloadSetActivity;
import com.tencent.mmkv.MMKV;

import app.settings.item.ContentItem;
import app.torrent.ToastUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeerTimeoutSetter extends Lambda implements Function1 {
    public final DownloadSetActivity $activity;

    public PeerTimeoutSetter(DownloadSetActivity downloadSetActivity) {
        super(1);
        $activity = downloadSetActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        String text = (String) p0;

        Intrinsics.checkNotNullParameter(text, "text");
        // Non-numeric or out-of-int-range text counts as zero and is refused below.
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(text);
        int number = parsed == null ? 0 : parsed;
        // Traced examples: "0" and "x" both become 0, show the toast and store nothing. "30"
        // passes, stores 30 and the row shows "30 秒".
        if (number < 1) {
            DownloadSetActivity this$0 = $activity;
            String str = "请输入大于 0 的整数";
            ToastUtilsKt.showToast(this$0, str);

            return Boolean.FALSE;
        }
        // Stored before the row update, so the value is saved even if the row is absent.
        MMKV.mmkvWithID("downloader").encode("peerTimeout", number);
        ContentItem item = DownloadSetActivity.access$getBinding($activity).settingsList.findItem("peer-timeout");
        if (item != null) {
            ContentItem t = item;

            t.setEndText(number + " 秒");
        }

        DownloadSetActivity activity = $activity;
        DownloadSetActivity.access$getBinding(activity).settingsList.refreshItem("peer-timeout");
        DownloadSetActivity.setupObservers(activity);
        return Boolean.TRUE;
    }
}
