/*
 * Configures the reply list's divider with includeFirst on, includeLast off and a 15 dp inset on
 * both sides. One shared instance, DECORATION_INIT, is passed to addDividerDecoration.
 */
package app.dialog;

import android.content.res.Resources;

import decoration.DividerDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommentDecorationInit extends Lambda<Unit> implements Function1<DividerDecoration, Unit> {
    public static final CommentDecorationInit DECORATION_INIT = new CommentDecorationInit();

    public CommentDecorationInit() {
        super(1);
    }

    @Override
    public final Unit invoke(DividerDecoration $this$verticalItemDecoration) {
        $this$verticalItemDecoration.includeFirst = true;
        $this$verticalItemDecoration.includeLast = false;
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Converts dp to px with rounding: at density 2.75, 15 * 2.75 + 0.5 = 41.75, truncated to
        // 41 px.
        $this$verticalItemDecoration.leftSpacing = (int) (15 * density + 0.5F);

        $this$verticalItemDecoration.rightSpacing = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);

        return Unit.INSTANCE;
    }
}
