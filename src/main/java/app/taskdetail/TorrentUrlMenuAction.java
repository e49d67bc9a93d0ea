/*
 * Handles a choice from the menu shown for a torrent's mirror URL. It can copy the URL to the
 * clipboard, or remove it as a URL seed from the torrent handle found by the TaskDownloader. The
 * dialog, URL and downloader are captured at construction and used on each invoke.
 */
package app.taskdetail;

import app.download.TaskDownloader;
import app.ui.dialog.MenuDialog;
import clipboard.ClipboardUtils;
import kotlin.jvm.functions.Function1;
import org.libtorrent4j.TorrentHandle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.model.MenuItem2;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_handle;
import app.torrent.ToastUtilsKt;

public final class TorrentUrlMenuAction extends Lambda implements Function1 {
    public final TaskDownloader $torrentManager;
    public final String $url;
    public final MenuDialog $this_show;

    /**
     * super(1) gives the function an arity of one argument, the chosen menu item.
     */
    public TorrentUrlMenuAction(MenuDialog host, String url, TaskDownloader torrentManager) {
        super(1);
        this.$this_show = host;
        this.$url = url;
        this.$torrentManager = torrentManager;
    }

    /**
     * Item ids other than 1 and 2 do nothing, and every call returns TRUE.
     */
    @Override
    public final Object invoke(Object obj) {
        MenuItem2 menuItem = (MenuItem2) obj;
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // Item 1 copies the URL, item 2 removes it as a URL seed of the torrent
        if (menuItem.id == 1) {
            ClipboardUtils.copyText(this.$this_show.getContext(), this.$url);
            // A toast on the dialog's context confirms the copy.
            ToastUtilsKt.showContextToast(this.$this_show.getContext(), "已复制镜像链接");
        }
        if (menuItem.id == 2) {
            TaskDownloader manager = this.$torrentManager;
            String url = this.$url;
            manager.getClass();
            Intrinsics.checkNotNullParameter(url, "url");
            // When no handle is found, the removal is skipped without any notice. Otherwise the
            // call goes to the underlying swig torrent_handle.
            TorrentHandle handleHolder = manager.findHandle();
            if (handleHolder != null) {
                torrent_handle handle = (torrent_handle) handleHolder.swig();
                handle.remove_url_seed(url);
            }
        }
        return Boolean.TRUE;
    }
}
