package app.downloader.coroutine;

import android.content.Context;
import android.view.View;

import app.dialog.UrlInputDialog;

/**
 * The task list's add button (kind 0): the link dialog, whose link goes through UrlOpener
 * (OpenUrlHandler) and whose scan button starts the QR scan (ReloadAction).
 */
public final class TasksClickListener implements View.OnClickListener {
    public final TasksFragment fragment;
    public final Context context;
    public final int kind;

    public TasksClickListener(TasksFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UrlInputDialog dialog = new UrlInputDialog();
        dialog.onUrlConfirmed = new OpenUrlHandler(context, fragment);
        dialog.onDismissAction = new ReloadAction(fragment);
        dialog.show(fragment.getChildFragmentManager(), "input");
    }
}
