package app.downloader.coroutine;

import androidx.lifecycle.Observer;

/**
 * TASK_RESTORE_START: while the service restores the saved tasks, the list shows the message it
 * posts ("正在恢复任务..") as loading.
 */
public final class RestoreStartObserver implements Observer<Object> {
    public final TasksFragment fragment;

    public RestoreStartObserver(TasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object message) {
        fragment.getBinding().stateLayout.showLoading((String) message);
    }
}
