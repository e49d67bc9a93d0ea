/*
 * Bottom-menu action for one local file entry: it closes the menu, then opens a confirmation
 * dialog whose confirm button runs DeleteLocalFileAction with the activity, the entry's file and
 * its list position.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.mankson.reader.R;

import java.io.File;

import app.model.CachedFile;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearHistoryDialog extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final LocalVideosActivity activity;
    public final CachedFile item;
    public final int position;

    @Override
    public final Object invoke() {
        // The menu is dismissed before the confirmation is built, so only the confirmation stays
        // on screen.
        this.dialog.dismiss();
        LocalVideosActivity localVideosActivity = this.activity;
        File file = this.item.file;
        int position = this.position;

        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitleRes(R.string.clear_history);
        // The message goes in as a string resource id under the "messageId" argument key, not as
        // text.
        dialog.requireArguments().putInt("messageId", R.string.confirm_to_clear_history);
        dialog.setNegativeButton("取消", null);
        // The negative button has no action; position is the value captured at construction, so it
        // must still match the list when the user confirms.
        dialog.setPositiveButton("确定删除", new DeleteLocalFileAction(localVideosActivity, file, position));
        // showNow commits the fragment at once under the tag "warning".
        dialog.showNow(localVideosActivity.getSupportFragmentManager(), "warning");
        return Unit.INSTANCE;
    }

    public ClearHistoryDialog(BottomMenuDialog dialog, LocalVideosActivity activity, CachedFile item, int position) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
