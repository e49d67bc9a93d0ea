/*
 * Runs after task files have been moved to a new folder. It closes the move dialog, stores the new
 * download directory on the settings screen, then shows a bottom dialog whose message contains the
 * absolute path, with every occurrence of the path colored by DownloadSetSpanProvider.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.DownloadSetActivity;

import java.io.File;

import app.dialog.TaskMoveDialog;
import app.ui.dialog.BottomTextDialog;
import app.util.TorrentUtils;

// 切换下载目录后提示用户
public final class MoveDownloadDirAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;
    public final TaskMoveDialog dialog;
    public final File newDir;

    public MoveDownloadDirAction(TaskMoveDialog taskMoveDialog, DownloadSetActivity downloadSetActivity, File file) {
        super(0);
        this.dialog = taskMoveDialog;
        this.activity = downloadSetActivity;
        this.newDir = file;
    }
    @Override
    public final Object invoke() {
        // The move dialog closes first, so the result dialog is not shown on top of it.
        this.dialog.dismiss();
        DownloadSetActivity downloadSetActivity = this.activity;
        File file = this.newDir;
        int i = DownloadSetActivity.DEFAULT_INDEX;
        downloadSetActivity.setDownloadDirectory(file);
        BottomTextDialog bottomTextDialog = new BottomTextDialog();
        bottomTextDialog.setTitle("已更新下载目录");
        StringBuilder sb = new StringBuilder("所有任务文件已移动到：");
        File file2 = this.newDir;
        sb.append(file2.getAbsolutePath());
        sb.append("，建议重启APP后再使用！");
        String absolutePath = file2.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "newDir.absolutePath");
        // The absolute path is used both in the message and as the literal to style, so the two
        // always match and the span provider runs once for each occurrence.
        bottomTextDialog.setMessage(TorrentUtils.replaceLiteral(sb.toString(), absolutePath, new DownloadSetSpanProvider(this.activity)));
        bottomTextDialog.setPositiveButton("确定", null);
        // showNow adds the dialog at once under the tag "warning" instead of queueing the fragment
        // transaction.
        bottomTextDialog.showNow(this.activity.getSupportFragmentManager(), "warning");
        return kotlin.Unit.INSTANCE;
    }
}
