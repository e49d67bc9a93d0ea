/*
 * Intent-builder callback for startActivity that puts the stored item and taskId strings into the
 * intent as extras under the keys item and taskId.
 */
package app.ui.handlers;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartActivityWithItem extends Lambda implements Function1 {
    public final String item;
    public final String taskId;

    public StartActivityWithItem(String item, String taskId) {
        super(1);
        this.item = item;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        // Only the intent is null-checked, so a null item or taskId is stored as a null extra.
        intent.putExtra("item", item);
        intent.putExtra("taskId", taskId);
        return Unit.INSTANCE;
    }
}
