/*
 * Stateless dismiss listener that stops the shared player server, reached through the PlayerServer
 * companion, each time the dialog it is attached to closes, whatever closed it.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import app.server2.PlayerServer;

// 对话框关闭时停止播放服务
public final class LocalVideosDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = LocalVideosActivity.DEFAULT_INDEX;
        kotlin.Lazy lazyInstance = PlayerServer.instance;
        PlayerServer.Companion.getInstance().stop();
    }
}
