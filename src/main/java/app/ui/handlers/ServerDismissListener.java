/*
 * Dismiss listener that shuts down both servers when the local videos dialog closes. It stops the
 * PlayerServer singleton first, then the captured NanoHTTPD handler, which is the counterpart of
 * ServerShowListener's start.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import fi.iki.elonen.NanoHTTPD;
import app.server2.PlayerHandler;
import app.server2.PlayerServer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ServerDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerHandler $server;

    public ServerDismissListener(PlayerHandler playerHandler) {
        $server = playerHandler;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NanoHTTPD server = $server;
        int i = LocalVideosActivity.DEFAULT_INDEX;
        // The captured server must be non-null, or the check throws before either server is
        // stopped.
        Intrinsics.checkNotNullParameter(server, "$server");
        Lazy key = PlayerServer.instance;
        PlayerServer.Companion.getInstance().stop();
        server.stop();
    }
}
