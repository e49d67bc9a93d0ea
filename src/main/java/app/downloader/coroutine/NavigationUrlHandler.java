/*
 * Checks a URL typed for a new navigation site and returns whether it was accepted. A blank URL
 * shows a toast and returns false. A URL starting with "http" opens AddWebNavigationDialog with
 * that URL and reloads the list when the dialog closes. Any other URL shows a different toast and
 * returns false.
 */
package app.downloader.coroutine;

import android.os.BaseBundle;

import app.dialog.AddWebNavigationDialog;
import app.torrent.ToastUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NavigationUrlHandler extends Lambda implements Function1 {
    public final NavigationFragment owner;

    @Override
    public final Object invoke(Object urlObj) {
        Intrinsics.checkNotNullParameter(urlObj, "url");
        String url = (String) urlObj;
        // Blank means empty or only whitespace, so "   " is rejected here.
        if (StringsKt.isBlank(url)) {
            ToastUtilsKt.showContextToast(owner.getContext(), "请输入导航站点URL地址");
            return false;
        }

        if (StringsKt.startsWith(url, "http", false)) {
            AddWebNavigationDialog dialog = new AddWebNavigationDialog();
            NavigationFragment owner = this.owner;

            // The URL is stored only if the dialog already has an arguments bundle; no bundle is
            // created here.
            BaseBundle args = dialog.getArguments();
            if (args != null) {
                args.putString("url", url);
            }

            ReloadOnDismissListener listener = new ReloadOnDismissListener(owner);
            // The listener is added before showNow, so closing the dialog always starts a reload
            // of the navigation list.
            dialog.dismissListeners.add(listener);
            dialog.showNow(owner.getChildFragmentManager(), "add");
            return true;
        }

        ToastUtilsKt.showContextToast(owner.getContext(), "导航站点URL地址不正确");
        return false;
    }

    public NavigationUrlHandler (NavigationFragment owner) {
        super(1);
        this.owner = owner;
    }
}
