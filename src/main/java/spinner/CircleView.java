/*
 * An ImageView whose background is an oval ShapeDrawable filled with a near-white colour and
 * raised by an elevation. setBackgroundColor recolours that oval's paint instead of replacing the
 * background.
 */
package spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public final class CircleView extends ImageView {

    public CircleView(final Context context) {
        super(context);
        final float density = getResources().getDisplayMetrics().density;

        final ShapeDrawable circle;

        final OvalShape oval = new OvalShape();
        circle = new ShapeDrawable(oval);

        // Elevation is set in pixels, so multiplying by display density gives 4dp; on a
        // 2.0-density screen that is 8px.
        setElevation(4.0f * density);
        circle.getPaint()
                .setColor(0xFFFAFAFA);
        setBackground(circle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(final @ColorInt int color) {
        // Recolours only while the background is still a ShapeDrawable; with any other background
        // the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
