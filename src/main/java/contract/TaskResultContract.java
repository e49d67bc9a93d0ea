package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.download.TaskDownloader;

/**
 * Opens ArticlePublishActivity, to publish a task to the community (its key under "taskId") or,
 * with no task, an empty article. The result is the screen's result code: 1001 once published.
 */
public final class TaskResultContract extends ActivityResultContract<TaskDownloader, Integer> {

    @Override
    public Intent createIntent(Context context, TaskDownloader task) {
        Intent intent = new Intent().setClassName(context, "com.jason.downloader.ui.activity.ArticlePublishActivity");
        if (task != null) {
            intent.putExtra("taskId", task.taskKey);
        }
        return intent;
    }

    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        return resultCode;
    }
}
