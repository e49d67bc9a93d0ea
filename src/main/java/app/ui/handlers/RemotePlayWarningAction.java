/*
 * Starts sharing a cached local video for playback on another device. It closes the bottom menu,
 * hands the video file to the PlayerServer singleton and loads a PlayerHandler with one URL, built
 * from the device's local IP address, and one title, the file name. It then shows a
 * BottomTextDialog naming the address to open. The dialog's show and dismiss listeners both
 * receive that same handler, and its positive button is given ConfirmDialogDismissAction.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import java.io.File;

import app.model.CachedFile;
import app.server2.PlayerHandler;
import app.server2.PlayerServer;
import app.torrent.TorrentUtils;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.util2.AppUtilsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemotePlayWarningAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final LocalVideosActivity activity;
    public final CachedFile video;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The menu is dismissed first, before the server is given the file and the new dialog is
        // shown.
        this.dialog.dismiss();
        LocalVideosActivity localVideosActivity = this.activity;
        File file = this.video.file;
        int defaultIndex = LocalVideosActivity.DEFAULT_INDEX;
        localVideosActivity.getClass();
        Lazy serverInstance = PlayerServer.instance;
        PlayerServer.Companion.getInstance().setFile(file);
        final String playUrl = kotlin.text.StringsKt.replace("http://127.0.0.1:22023/", "127.0.0.1", AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
        final PlayerHandler playerHandler = new PlayerHandler(localVideosActivity.getContext());
        // Both lists are cleared before adding, so the handler holds exactly one URL and one
        // title, both at index 0.
        playerHandler.urls.clear();
        playerHandler.urls.add(playUrl);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        playerHandler.titles.clear();
        playerHandler.titles.add(name);
        String baseUrl = playerHandler.getBaseUrl();
        BottomTextDialog bottomTextDialog = new BottomTextDialog();
        bottomTextDialog.setTitle("远程播放");
        // The message embeds baseUrl, and the same baseUrl is passed with a
        // LocalVideoColorSpanFactory to replaceLiteral.
        bottomTextDialog.setMessage(app.util.TorrentUtils.replaceLiteral("请在局域网设备打开: " + baseUrl
                + " 即可播放", baseUrl, new LocalVideoColorSpanFactory(localVideosActivity)));
        // Both listeners wrap the PlayerHandler built above, so showing and dismissing the dialog
        // act on the same handler.
        ServerShowListener serverShowListener = new ServerShowListener(playerHandler);
        bottomTextDialog.showListeners.add(serverShowListener);
        ServerDismissListener serverDismissListener = new ServerDismissListener(playerHandler);
        bottomTextDialog.dismissListeners.add(serverDismissListener);
        bottomTextDialog.setPositiveButton("结束共享", new ConfirmDialogDismissAction(bottomTextDialog));
        // showNow attaches the dialog synchronously under the "warning" tag.
        bottomTextDialog.showNow(localVideosActivity.getSupportFragmentManager(), "warning");
        return Unit.INSTANCE;
    }

    public RemotePlayWarningAction(CachedFile video, LocalVideosActivity activity, BottomMenuDialog dialog) {
        super(0);
        this.dialog = dialog;
        this.activity = activity;
        this.video = video;
    }
}
