/*
 * Kotlin Intent-setup function that stores a magnet link unchanged as the "url" extra for the
 * torrent parse screen, as used by UrlOpener.
 */
package app.downloader.coroutine2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MagnetLinkExtra extends Lambda implements Function1 {
    public final String url;

    @Override
    public final Object invoke(Object o) {
        Intent intent = (Intent) o;
        // Throws if the intent is null; the link itself is passed through without checks.
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("url", url);
        return Unit.INSTANCE;
    }

    public MagnetLinkExtra(String url) {
        super(1);
        this.url = url;
    }
}
