/*
 * Shares one local file over the LAN: it hands the file to the PlayerServer instance, builds the
 * server's URL with the device's local address, and shows a dialog with that link until the user
 * closes it.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import java.io.File;

import app.model.CachedFile;
import app.server2.PlayerServer;
import app.torrent.TorrentUtils;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.util2.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RemoteShareDialog extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final LocalVideosActivity activity;
    public final CachedFile item;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        LocalVideosActivity localVideosActivity = this.activity;
        File file = this.item.file;

        // The file goes to the instance from PlayerServer.Companion.getInstance() before the link
        // is shown.
        PlayerServer.Companion.getInstance().setFile(file);
        // Swap the loopback host for the device's LAN address so other devices can reach the server
        String httpUrl = StringsKt.replace("http://127.0.0.1:22023/", "127.0.0.1",
                AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitle("远程播放");
        String message = "请在局域网设备打开: " + httpUrl + " 即可下载文件";
        // replaceLiteral finds the URL text inside the message and hands it to
        // LocalVideosSpanFunction, bound to this activity.
        dialog.setMessage(app.util.TorrentUtils.replaceLiteral(message, httpUrl, new LocalVideosSpanFunction(localVideosActivity)));
        dialog.dismissListeners.add(new LocalVideosDismissListener());
        // The positive button is a plain dismiss, so closing by the button or any other way runs
        // the same LocalVideosDismissListener.
        dialog.setPositiveButton("结束共享", new DialogDismissFunction(dialog));
        dialog.showNow(localVideosActivity.getSupportFragmentManager(), "warning");
        return Unit.INSTANCE;
    }

    public RemoteShareDialog(CachedFile item, LocalVideosActivity activity, BottomMenuDialog dialog) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
        this.item = item;
    }
}
