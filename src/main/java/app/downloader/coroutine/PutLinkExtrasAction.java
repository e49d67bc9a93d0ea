/*
 * Intent setup block for starting an activity. It copies the navigation item's name and url into
 * the extras under the keys "name" and "url".
 */
package app.downloader.coroutine;

import android.content.Intent;

import app.model.NavigationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PutLinkExtrasAction extends Lambda implements Function1 {
    public final NavigationItem link;

    @Override
    public final Object invoke(Object intent) {
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        Intent intent2 = (Intent) intent;
        // Reading activities must use exactly these keys; a null name or url is stored as a null
        // extra.
        intent2.putExtra("name", link.name);
        intent2.putExtra("url", link.url);
        return Unit.INSTANCE;
    }

    public PutLinkExtrasAction(NavigationItem link) {
        super(1);
        this.link = link;
    }
}
