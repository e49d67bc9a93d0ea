package viewsize;

import android.view.View;

import app.ui.util.ResizeByWidthTask;

/**
 * Gives a view the height that matches its width in the ratio width:height, once it is laid out.
 */
public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    public static void applyRatio(View view, int width, int height) {
        view.post(new ResizeByWidthTask(view, height, width, null));
    }
}
