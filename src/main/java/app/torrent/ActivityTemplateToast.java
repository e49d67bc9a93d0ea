/*
 * Runnable that shows a short toast on an activity, using the image_editor_launch_failed_template
 * string filled in with args.
 */
package app.torrent;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.mankson.reader.R;

public final class ActivityTemplateToast implements Runnable {
    public final Activity activity;
    public final int messageRes;
    public final Object[] args;

    public ActivityTemplateToast(ArticlePublishActivity activity, Object[] args) {
        this.activity = activity;
        this.messageRes = R.string.image_editor_launch_failed_template;
        this.args = args;
    }

    @Override
    public final void run() {
        Context it = activity;
        // A null activity makes run() a no-op.
        if (it == null) {
            return;
        }
        // getString formats args into the template, so a missing or mismatched argument throws
        // here. A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, it.getResources().getString(messageRes, args), 0).show();
    }
}
