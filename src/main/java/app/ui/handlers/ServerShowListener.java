/*
 * Show listener that starts the captured PlayerHandler server as soon as the dialog appears. The
 * server is stopped by ServerDismissListener on dismiss, so the two should be attached to the same
 * dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import app.server2.PlayerHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ServerShowListener implements DialogInterface.OnShowListener {
    public final PlayerHandler $server;

    public ServerShowListener(PlayerHandler playerHandler) {
        $server = playerHandler;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PlayerHandler server = $server;
        int i = LocalVideosActivity.DEFAULT_INDEX;
        // A null server throws here and the start is skipped.
        Intrinsics.checkNotNullParameter(server, "$server");
        server.start();
    }
}
