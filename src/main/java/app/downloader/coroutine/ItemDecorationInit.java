/*
 * Configures the DividerDecoration it receives: no divider before the first item, one after the
 * last, and 15dp side insets. TasksFragment.initView passes INSTANCE to
 * TorrentUtils.addDividerDecoration.
 */
package app.downloader.coroutine;

import android.content.res.Resources;

import decoration.DividerDecoration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemDecorationInit extends Lambda implements Function1 {

    public static final ItemDecorationInit INSTANCE = new ItemDecorationInit();

    public ItemDecorationInit() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        DividerDecoration verticalItemDecoration = (DividerDecoration) value;
        verticalItemDecoration.includeFirst = false;
        verticalItemDecoration.includeLast = true;
        // Converts 15dp to pixels with round-to-nearest using the system display density; at
        // density 2.625, 39.375 + 0.5 truncates to 39.
        verticalItemDecoration.leftSpacing = (int) ((float) Resources.getSystem().getDisplayMetrics().density * 15 + 0.5f);
        verticalItemDecoration.rightSpacing = (int) ((float) Resources.getSystem().getDisplayMetrics().density * 15 + 0.5f);
        return Unit.INSTANCE;
    }
}
