/*
 * Handles a tap on a link in an article's resource list. It builds a UrlOpener from the articles
 * fragment's context and child fragment manager, then opens the link's url.
 */
package app.downloader.coroutine;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.downloader.coroutine2.UrlOpener;
import app.model.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLinkHandler extends Lambda implements Function1 {
    public final ArticlesFragment fragment;

    @Override
    public final Object invoke(Object link) {
        Intrinsics.checkNotNullParameter(link, "it");
        Link link2 = (Link) link;
        // getContext returns null if the fragment is detached; the value is passed to UrlOpener
        // unchanged.
        Context context = fragment.getContext();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // A new opener is built for every tap, so it always uses the fragment's current child
        // fragment manager.
        UrlOpener opener = new UrlOpener(context, fragmentManager);
        opener.openUrl(link2.url);
        return Unit.INSTANCE;
    }

    public OpenLinkHandler(ArticlesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
