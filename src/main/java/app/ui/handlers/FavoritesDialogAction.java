/*
 * Menu action for one favorite: opens the entry's stored value through a UrlOpener built on the
 * activity's context and fragment manager, then closes the bottom menu.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.uikit_binding.BaseBindActivity;

import app.downloader.coroutine2.UrlOpener;
import app.model.CacheItem;
import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesDialogAction extends Lambda implements Function0 {
    public final FavoritesActivity activity;
    public final CacheItem entry;
    public final BottomMenuDialog dialog;

    @Override
    public final Object invoke() {
        BaseBindActivity baseActivity = this.activity;

        AppCompatActivity context = baseActivity.getContext();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // A fresh UrlOpener is built on each call, and entry.value is passed as the URL to open.
        new UrlOpener(context, supportFragmentManager).openUrl(this.entry.value);
        // The menu is dismissed only after openUrl returns, so an exception thrown there leaves it
        // open.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public FavoritesDialogAction(CacheItem entry, FavoritesActivity activity, BottomMenuDialog dialog) {
        super(0);
        this.activity = activity;
        this.entry = entry;
        this.dialog = dialog;
    }
}
