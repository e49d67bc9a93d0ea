/*
 * Intent-filling lambda that adds the preview URL and name as string extras "previewURL" and
 * "previewName" before an activity is started. Only the intent is null-checked; either value may
 * be null and is stored as given.
 */
package app.ui.handlers;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewExtrasFiller extends Lambda implements Function1 {
    public final String $url;
    public final String $name;

    public PreviewExtrasFiller(String str, String str2) {
        super(1);
        $url = str;
        $name = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        Intent intent = (Intent) p0;

        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("previewURL", $url);
        intent.putExtra("previewName", $name);
        return Unit.INSTANCE;
    }
}
