/*
 * Saves the global maximum connection count from a settings text entry. Parsed ints are written to
 * the "downloader" MMKV store under "globalMaxConnection", shown as the bare number on the
 * "global-max-connection" row, and the row is refreshed before setupObservers is re-run. The
 * result is TRUE in both the stored and the ignored case, so the caller cannot tell whether
 * anything was saved.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.DownloadSetActivity;
import com.tencent.mmkv.MMKV;

import app.settings.item.ContentItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GlobalMaxConnectionSetter extends Lambda implements Function1 {
    public final DownloadSetActivity $activity;

    public GlobalMaxConnectionSetter(DownloadSetActivity downloadSetActivity) {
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
            // Returns the same TRUE as success, with no toast, so unparseable input closes the
            // entry silently.
            return Boolean.valueOf(true);
        }
        MMKV.mmkvWithID("downloader").encode("globalMaxConnection", number);
        ContentItem item = DownloadSetActivity.access$getBinding($activity).settingsList.findItem("global-max-connection");
        if (item != null) {
            // No unit suffix is added; for example, "8" shows as "8" and "-1" shows as "-1".
            item.setEndText(String.valueOf(number));
        }

        DownloadSetActivity activity = $activity;
        DownloadSetActivity.access$getBinding(activity).settingsList.refreshItem("global-max-connection");
        DownloadSetActivity.setupObservers(activity);
        return Boolean.valueOf(true);
    }
}
