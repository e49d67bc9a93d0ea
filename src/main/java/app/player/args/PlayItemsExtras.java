package app.player.args;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.model.SelectItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The extras of VideoPlayActivity for a list of items (name and URL): "data" and the "index" to
 * start at, with further options (enableLoop, dismissWhenComplete ...) when given.
 */
public final class PlayItemsExtras extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final ArrayList<SelectItem> items;
    public final int index;
    public final Bundle options;

    public PlayItemsExtras(ArrayList<SelectItem> items, int index, Bundle options) {
        super(1);
        this.items = items;
        this.index = index;
        this.options = options;
    }

    @Override
    public Unit invoke(Intent intent) {
        intent.putExtra("data", items);
        intent.putExtra("index", index);
        if (options != null) {
            intent.putExtras(options);
        }
        return Unit.INSTANCE;
    }
}
