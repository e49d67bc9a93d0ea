/*
 * Menu callback that closes the menu and offers the file's address to installed apps that can view
 * video/mp4, through a system chooser.
 */
package app.taskdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.TaskDownloader;
import app.ui.dialog.BottomMenuDialog;
import torrent.TorrentFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThirdPartyPlayAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TaskFilesFragment fragment;
    public final TaskDownloader task;
    public final TorrentFile item;

    public ThirdPartyPlayAction(BottomMenuDialog dialog, TaskFilesFragment fragment, TaskDownloader task, TorrentFile item) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.task = task;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        Context context = this.fragment.getContext();
        // With the fragment detached there is no context, so resolveUrl is not called and nothing
        // is launched; the menu is still dismissed.
        if (context != null) {
            String url = TaskFilesFragment.resolveUrl(this.task, this.item);

            // Any exception from parsing the URI or starting the chooser is only printed, so the
            // tap then has no visible effect.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW");
                // NEW_TASK allows starting from a non-activity context; the read-grant flag
                // travels with the http URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "video/mp4");
                context.startActivity(Intent.createChooser(intent, "选择第三方播放器"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
