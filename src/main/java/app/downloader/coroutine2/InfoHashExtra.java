/*
 * Kotlin Intent-setup function that turns a bare info hash into a magnet link and stores it as the
 * "url" extra for the torrent parse screen.
 */
package app.downloader.coroutine2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoHashExtra extends Lambda implements Function1 {
    public final String url;

    @Override
    public final Object invoke(Object o) {
        Intent intent = (Intent) o;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        // Prefixes the hash with the btih magnet scheme; for example, hash H becomes
        // "magnet:?xt=urn:btih:H". The hash is not checked here.
        intent.putExtra("url", "magnet:?xt=urn:btih:" + url);
        return Unit.INSTANCE;
    }

    public InfoHashExtra(String url) {
        super(1);
        this.url = url;
    }
}
