/*
 * Runnable that shows a short toast through any Context, using the
 * image_editor_launch_failed_template string formatted with args.
 */
package app.torrent;

import android.content.Context;
import android.widget.Toast;

import com.mankson.reader.R;

public final class ContextTemplateToast implements Runnable {
    public final Context context;
    public final int messageRes;
    public final Object[] args;

    public ContextTemplateToast(Context context, Object[] args) {
        this.context = context;
        this.messageRes = R.string.image_editor_launch_failed_template;
        this.args = args;
    }

    @Override
    public final void run() {
        Context it = context;
        // A null context makes run() do nothing.
        if (it == null) {
            return;
        }
        // The count and types of args must match the template's placeholders, or formatting
        // throws.
        Toast.makeText(context, it.getResources().getString(messageRes, args), 0).show();
    }
}
