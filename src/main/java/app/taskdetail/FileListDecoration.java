/*
 * Configures a vertical divider decoration: spacing is kept before the first and after the last
 * item, with 15dp left and right and 10dp top and bottom, each converted to pixels.
 */
package app.taskdetail;

import android.content.res.Resources;

import decoration.DividerDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileListDecoration extends Lambda implements Function1 {
    public static final FileListDecoration INSTANCE = new FileListDecoration();

    public FileListDecoration() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DividerDecoration decoration = (DividerDecoration) o;
        Intrinsics.checkNotNullParameter(decoration, "$this$verticalItemDecoration");
        decoration.includeLast = true;
        decoration.includeFirst = true;
        // dp to px
        float density = Resources.getSystem().getDisplayMetrics().density;
        float padding = 15;
        // Adding 0.5 before the int cast rounds to nearest; at density 2.75, 15dp gives 41.25 +
        // 0.5 = 41.75, truncated to 41 px, and 10dp gives 27.5 + 0.5 = 28 px. Density comes from
        // the system resources, not from a context.
        decoration.leftSpacing = (int) (density * padding + 0.5F);
        decoration.rightSpacing = (int) (padding * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        float spacingDensity = Resources.getSystem().getDisplayMetrics().density;
        float spacing = 10;
        decoration.topSpacing = (int) (spacingDensity * spacing + 0.5F);
        decoration.bottomSpacing = (int) (spacing * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        return Unit.INSTANCE;
    }
}
