/*
 * Opens a URL string through UrlOpener. The opener uses the context given at construction and the
 * task fragment's child fragment manager, which is looked up at call time.
 */
package app.downloader.coroutine;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.downloader.coroutine2.UrlOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlHandler extends Lambda implements Function1 {
    public final Context context;
    public final TasksFragment owner;

    @Override
    public final Object invoke(Object url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The context is fixed when the handler is created, while the fragment manager is fetched
        // fresh on every invoke.
        Context context = this.context;
        FragmentManager fragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        UrlOpener opener = new UrlOpener(context, fragmentManager);
        // The argument is cast to String, so a non-string value throws ClassCastException.
        opener.openUrl(((String) url));
        return Unit.INSTANCE;
    }

    public OpenUrlHandler(Context context, TasksFragment owner) {
        super(1);
        this.context = context;
        this.owner = owner;
    }
}
