package app.ui.handlers;

import com.jason.downloader.ui.activity.TaskDetailActivity;

import app.download.TaskDownloader;
import app.torrent.TorrentUtils;

// 在后台执行删除任务
public final class DeleteTaskLauncher extends i6.j_2 implements h6.a_2 {
    public final TaskDetailActivity activity;
    public final TaskDownloader task;

    public DeleteTaskLauncher(TaskDownloader taskDownloader, TaskDetailActivity taskDetailActivity) {
        super(0);
        this.task = taskDownloader;
        this.activity = taskDetailActivity;
    }
    @Override
    public final Object invoke() {
        TorrentUtils.runInBackground(new DeleteTaskAction(this.task, this.activity));
        return v5.i_2.a;
    }
}
