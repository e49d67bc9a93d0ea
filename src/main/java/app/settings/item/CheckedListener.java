/*
 * Forwards check changes from a content row's checkbox to its ContentItem, first storing the new
 * state and then calling onCheckedChange. The pressed test matters because ContentDelegate calls
 * setChecked on a reused checkbox while the previous item's listener is still attached.
 */
package app.settings.item;

import android.widget.CompoundButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContentItem item;

    public CheckedListener(ContentItem item) {
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ContentItem contentItem = item;
        Intrinsics.checkNotNullParameter(contentItem, "$item");
        // Only react to changes made by the user
        if (compoundButton.isPressed()) {
            contentItem.checked = z;
            Function1<? super Boolean, Unit> function1 = contentItem.onCheckedChange;
            if (function1 != null) {
                function1.invoke(z);
            }
        }
    }
}
