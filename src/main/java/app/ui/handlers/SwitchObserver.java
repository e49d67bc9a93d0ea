/*
 * LiveData observer whose kind picks the branch: 0 handles the publish result on the article
 * publish screen, and any other value shows the emitted string as the task list's loading message.
 * target and the emitted value are cast to the types the chosen branch expects.
 */
package app.ui.handlers;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.jason.downloader.ui.activity.ArticlePublishActivity;

import app.binding.DownloadBindingBase;
import app.downloader.coroutine.TasksFragment;
import app.torrent.ToastUtilsKt;
import app.viewmodel.ArticlePublishViewModel;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                    ArticlePublishActivity activity = (ArticlePublishActivity)target;
                    ArticlePublishViewModel.PublishState state = (ArticlePublishViewModel.PublishState)obj;
                    Dialog publishDialog = activity.publishDialog;
                    // The progress dialog is closed and the message toasted on both outcomes.
                    publishDialog.dismiss();
                    ToastUtilsKt.showToast(activity, state.message);
                    if (state.success) {
                        // Only success sets result code 1001 and finishes; on failure the screen
                        // stays open with its input.
                        activity.setResult(1001);
                        activity.finish();
                        return;
                    }
                    return;
                }
            // Every kind other than 0 comes here.
            default: {
                    TasksFragment fragment = (TasksFragment)target;
                    String it = (String)obj;

                    ((DownloadBindingBase)fragment.getBinding()).stateLayout.showLoading(it);
                    return;

                }
        }}


    public SwitchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
