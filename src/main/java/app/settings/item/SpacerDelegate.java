/*
 * Renders a SpacerItem as an empty full-width view whose height is the item's pixel value.
 */
package app.settings.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class SpacerDelegate extends ViewBinder {

    @Override
    public View createView(Context context) {
        return new View(context);
    }

    @Override
    public void bindView(View view, Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        SpacerItem i = (SpacerItem) item;
        // New layout params are set on every bind because a reused view would keep an old height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i.height));
    }

}
