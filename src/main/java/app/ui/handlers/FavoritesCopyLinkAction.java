/*
 * Menu action that copies a favorite's stored value to the clipboard, confirms with a toast, and
 * then closes the menu.
 */
package app.ui.handlers;

import clipboard.ClipboardUtils;
import app.model.CacheItem;
import app.torrent.ToastUtilsKt;
import app.ui.dialog.BottomMenuDialog;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesCopyLinkAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final FavoritesActivity activity;
    public final CacheItem item;

    @Override
    public final Object invoke() {
        BaseBindActivity activity = this.activity;
        int i = FavoritesActivity.DEFAULT_INDEX;
        // The item's value, not its key, is what gets copied; the key is the text the delete
        // prompt shows.
        ClipboardUtils.copyText(activity.getContext(), this.item.value);
        ToastUtilsKt.showToastResource(this.activity, R.string.link_copied);
        // The menu closes only after the copy and the toast have been issued.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public FavoritesCopyLinkAction(CacheItem cacheItem, FavoritesActivity activity, BottomMenuDialog dialog) {

        super(0);
        this.activity = activity;
        this.item = cacheItem;
        this.dialog = dialog;
    }
}
