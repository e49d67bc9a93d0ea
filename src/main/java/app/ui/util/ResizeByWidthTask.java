/*
 * A Runnable that sets a view's layout height to its width scaled by numerator/denominator, then
 * passes the view to an optional callback. The width is read only when run() executes, so the
 * result depends on when the task is run.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <pre>
 *     desc   : 根据宽度比例调整View的高度
 * </pre>
 */
public final class ResizeByWidthTask implements java.lang.Runnable {
    public final View view;
    public final int numerator;
    public final int denominator;
    @org.jetbrains.annotations.Nullable()
    public final Function1<? super View, Unit> callback;
    
    @java.lang.Override()
    public final void run() {
        View view = this.view;
        int numerator = this.numerator;
        int denominator = this.denominator;
        Function1<? super View, Unit> callback = this.callback;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is converted to float before multiplying, and the result is cut to an int; a
        // width of 1080 with 9/16 gives 607.5, which becomes 607.
        int height = (int) ((float) view.getWidth() * numerator / denominator);
        // a zero height means the view has not been measured yet
        if (height != 0) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        // The callback fires even when the height came out as zero and no resize was applied.
        if (callback != null) {
            callback.invoke(view);
        }
    }
    
    public ResizeByWidthTask(View view, int numerator, int denominator, @org.jetbrains.annotations.Nullable()
    Function1<? super View, Unit> callback) {
        super();
        this.view = view;
        this.numerator = numerator;
        this.denominator = denominator;
        this.callback = callback;
    }
}
