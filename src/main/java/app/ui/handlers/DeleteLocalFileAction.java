/*
 * Deletes one local video file and reports the outcome in a bottom dialog. On success, the entry
 * at the stored position is also removed from the activity's videos adapter, and the whole list is
 * redrawn. On failure the list is left unchanged.
 */
package app.ui.handlers;

import app.ui.dialog.BottomTextDialog;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Objects;

/**
 * 本地文件删除操作的回调封装。
 * <p>
 * 删除文件，成功时从列表中移除并刷新，随后弹出删除结果对话框。
 * </p>
 *
 * @see LocalVideosActivity
 */
public final class DeleteLocalFileAction extends Lambda implements Function0 {
    public final LocalVideosActivity activity;
    public final File file;
    /**
     * Adapter index of the file's row; it must still point at this file when invoke runs, or a
     * different row is removed.
     */
    public final int position;

    public DeleteLocalFileAction(LocalVideosActivity activity, File file, int position) {
        super(0);
        this.activity = activity;
        this.file = file;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LocalVideosActivity activity = this.activity;
        int i = LocalVideosActivity.DEFAULT_INDEX;
        Objects.requireNonNull(activity);

        File file = this.file;
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, which leads to the failure dialog.
        if (file.delete()) {
            // The row is removed only after the file is gone, so the list keeps any entry whose
            // file could not be deleted.
            activity.videosAdapter.removeData(this.position);
            activity.videosAdapter.notifyDataSetChanged();
            BottomTextDialog resultDialog = new BottomTextDialog();
            resultDialog.setTitle("删除结果");
            resultDialog.setMessage("删除文件：" + file.getName() + " 成功！");
            resultDialog.setPositiveButton("确定", null);
            resultDialog.showNow(activity.getSupportFragmentManager(), "warning");
        } else {
            BottomTextDialog resultDialog = new BottomTextDialog();
            resultDialog.setTitle("删除结果");
            resultDialog.setMessage("删除文件：" + file.getName() + " 失败！");
            resultDialog.setPositiveButton("确定", null);
            resultDialog.showNow(activity.getSupportFragmentManager(), "warning");
        }
        return Unit.INSTANCE;
    }
}
