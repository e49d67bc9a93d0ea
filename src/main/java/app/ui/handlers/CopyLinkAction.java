/*
 * Bottom-menu callback for a history entry. It copies the entry's URL to the clipboard using the
 * activity's context, confirms with a link-copied toast, and then dismisses the menu dialog. Copy
 * and toast both happen before the dismiss, and the callback returns Unit.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.HistoryActivity;
import com.jason.libtorrent.room.data.HistoryEntity;
import com.mankson.reader.R;
import app.ui.dialog.BottomMenuDialog;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import clipboard.ClipboardUtils;

public final class CopyLinkAction extends Lambda implements Function0 {
    public final HistoryActivity activity;
    public final HistoryEntity entity;
    public final BottomMenuDialog dialog;

    public CopyLinkAction(HistoryActivity activity, HistoryEntity entity, BottomMenuDialog dialog) {
        super(0);
        this.activity = activity;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        HistoryActivity activity = this.activity;
        HistoryEntity entity = this.entity;
        int defaultIndex = HistoryActivity.DEFAULT_INDEX;
        ClipboardUtils.copyText(activity.getContext(), entity.getUrl());
        ToastUtilsKt.showToastResource(this.activity, R.string.link_copied);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
