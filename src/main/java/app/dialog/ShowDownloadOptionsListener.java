/*
 * Click listener for TorrentResourceDialog's add-favorite button. Using the dialog's context and
 * parent fragment manager, it builds a FavoriteController, adds the name and URL as a favorite and
 * dismisses the dialog. Fields a, b and c hold the dialog, name and URL in constructor order.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.downloader.coroutine2.FavoriteController;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDownloadOptionsListener implements View.OnClickListener {
    public final TorrentResourceDialog a;
    public final String b;
    public final String c;

    public ShowDownloadOptionsListener(TorrentResourceDialog dialog, String name, String url) {
        this.a = dialog;
        this.b = name;
        this.c = url;
    }

    @Override
    public final void onClick(View view) {
        TorrentResourceDialog dialog = this.a;
        String name = this.b;
        String url = this.c;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(url, "$url");
        // requireContext and getParentFragmentManager both need the dialog attached and throw
        // otherwise, so they are read before dismiss.
        Context requireContext = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        new FavoriteController(requireContext, parentFragmentManager).addFavorite(name, url);
        dialog.dismiss();
    }
}
