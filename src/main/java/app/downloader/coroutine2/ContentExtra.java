package app.downloader.coroutine2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentExtra extends Lambda implements Function1 {
    public final String url;

    @Override
    public final Object invoke(Object o) {
        Intent intent = (Intent) o;
        // Throws if the intent is null, before any extra is written.
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("content", url);
        return Unit.INSTANCE;
    }

    public ContentExtra(String url) {
        super(1);
        this.url = url;
    }
}
