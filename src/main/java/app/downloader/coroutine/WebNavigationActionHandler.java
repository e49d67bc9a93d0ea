/*
 * Runs when an option is chosen in a navigation link's MenuDialog. The dialog supplies the context
 * for clipboard and toasts. A removal is followed by the same view-model-scoped
 * NavigationGetCoroutine reload, with its flag true and NavigationErrorHandler as the catch block,
 * that ReloadSiteAction uses.
 */
package app.downloader.coroutine;

import androidx.lifecycle.ScopeKt;

import app.model.NavigationItem;
import app.ui.dialog.MenuDialog;
import app.viewmodel.NavigationErrorHandler;
import app.viewmodel.NavigationGetCoroutine;
import app.viewmodel.WebNavigationViewModel;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;
import clipboard.ClipboardUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import app.ui.model.MenuItem2;
import app.torrent.ToastUtilsKt;

/**
 * Handles one menu choice for a navigation link. Id 1 copies the link URL; id 2 passes the
 * link key to the WebNavigation MMKV store and reloads the list. Any other id does nothing.
 */
public final class WebNavigationActionHandler extends Lambda implements Function1 {
    public final NavigationItem link;
    public final NavigationFragment owner;
    /**
     * The menu dialog is held only as the context source for the clipboard and the toasts.
     */
    public final MenuDialog binding;

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "it");
        MenuItem2 menuItem = (MenuItem2) item;
        // The two ids are tested independently; a single item matches at most one of them.
        if (menuItem.id == 1) {
            ClipboardUtils.copyText(binding.getContext(), link.url);
            ToastUtilsKt.showContextToastResource(binding.getContext(), R.string.link_copied);
        }
        if (menuItem.id == 2) {
            // The view model is checked before the store is touched, so an unset view model throws
            // before anything is removed.
            if (owner.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String str = link.key;
            Intrinsics.checkNotNullParameter(str, "key");
            // Opens the MMKV instance with the id "WebNavigation", separate from the default
            // instance.
            MMKV mmkv = MMKV.mmkvWithID("WebNavigation");
            // Removing a key that is not present leaves the store unchanged.
            mmkv.removeValueForKey(str);

            WebNavigationViewModel viewModel = owner.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The reload starts after the key is removed, so it runs against a store that no
            // longer holds this link.
            com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(),
                    new NavigationGetCoroutine(viewModel, true, null));
            NavigationErrorHandler errorHandler = new NavigationErrorHandler(viewModel);
            scope.getClass();
            scope.catchBlock = errorHandler;

            // The toast appears as soon as the reload is launched, before it finishes or fails.
            ToastUtilsKt.showContextToast(binding.getContext(), "已删除订阅站点");
        }
        // Returns true for every id, including ones that do nothing.
        return true;
    }

    public WebNavigationActionHandler(MenuDialog dialog, NavigationItem link, NavigationFragment owner) {
        super(1);
        this.binding = dialog;
        this.link = link;
        this.owner = owner;
    }
}
