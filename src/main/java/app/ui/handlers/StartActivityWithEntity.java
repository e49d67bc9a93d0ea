/*
 * Intent-builder callback for startActivity that attaches the stored PictureEntity under the extra
 * key selectEntity and returns Unit.
 */
package app.ui.handlers;

import android.content.Intent;

import app.model.PictureEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartActivityWithEntity extends Lambda implements Function1 {
    public final PictureEntity entity;

    public StartActivityWithEntity(PictureEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // Only the receiver intent is null-checked; the entity is put as it is, including when it
        // is null.
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("selectEntity", entity);
        return Unit.INSTANCE;
    }
}
