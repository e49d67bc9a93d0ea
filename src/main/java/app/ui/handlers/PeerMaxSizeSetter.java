/*
 * Saves the peer maximum size from a settings text entry. Parsed ints are written to the
 * "downloader" MMKV store under "peerMaxsize", shown as the bare number on the "peer-maxsize" row,
 * then the row is refreshed and setupObservers re-run. TRUE is returned whether or not the text
 * parsed, so callers cannot tell a stored value from an ignored one.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.DownloadSetActivity;
import com.tencent.mmkv.MMKV;

import app.settings.item.ContentItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeerMaxSizeSetter extends Lambda implements Function1 {
    public final DownloadSetActivity $activity;

    public PeerMaxSizeSetter(DownloadSetActivity downloadSetActivity) {
        super(1);
        $activity = downloadSetActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        String text = (String) p0;

        Intrinsics.checkNotNullParameter(text, "text");
        // Non-numeric or out-of-int-range text is ignored and nothing is stored. Zero and negatives
        // are accepted here.
        Integer number = kotlin.text.StringsKt.toIntOrNull(text);
        if (number == null) {
            // Unparseable text returns TRUE with no toast and leaves both storage and the row
            // unchanged.
            return Boolean.valueOf(true);
        }
        MMKV.mmkvWithID("downloader").encode("peerMaxsize", number);
        ContentItem item = DownloadSetActivity.access$getBinding($activity).settingsList.findItem("peer-maxsize");
        if (item != null) {
            // For example, "50" shows as "50" with no unit.
            item.setEndText(String.valueOf(number));
        }

        DownloadSetActivity activity = $activity;
        DownloadSetActivity.access$getBinding(activity).settingsList.refreshItem("peer-maxsize");
        DownloadSetActivity.setupObservers(activity);
        return Boolean.valueOf(true);
    }
}
