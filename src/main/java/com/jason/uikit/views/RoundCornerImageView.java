/*
 * An image view that clips its drawing to a rounded rectangle whose corner radii come from XML
 * attributes. The constructor reads the radii into cornerRadii once. onSizeChanged builds clipPath
 * from that array and the new size, and onDraw clips to the path before the image is drawn. A
 * change to the radii therefore shows only after the next size change rebuilds the path.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nmmedit.protect.NativeUtil;

import com.mankson.reader.R;

/**
 * 圆角矩形图片控件
 */
public class RoundCornerImageView extends AppCompatImageView {
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();
    //圆角半径
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    //圆角矩形各角半径
    public float[] cornerRadii = new float[]{
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
    };

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(148);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setRoundCorner(context, attrs);
    }

    private void setRoundCorner(Context context, AttributeSet attrs) {
        // The numeric indices are positions in the styleable array; any attribute not set reads as
        // 0.
        TypedArray types = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, 0, 0);
        //通用圆角
        cornerRadius = types.getDimension(0, 0.0f);
        //左上圆角半径
        topLeftRadius = types.getDimension(2, 0.0f);
        //右上圆角半径
        topRightRadius = types.getDimension(4, 0.0f);
        //左下圆角半径
        bottomLeftRadius = types.getDimension(1, 0.0f);
        // Kept only as a local, since it is needed just to fill cornerRadii below.
        float bottomRightRadius = types.getDimension(3, 0.0f);
        this.cornerRadii = new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };
        //设置圆角矩形各角半径
        if (this.cornerRadius == 0.0f) {
            // A nonzero cornerRadius wins over every per-corner value. Otherwise each corner gets
            // an x,y pair in the order top-left, top-right, bottom-right, bottom-left. For
            // example, with topLeft 8 and the rest 0, the array is [8,8,0,0,0,0,0,0] and only the
            // top-left corner is rounded.
            cornerRadii = new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            };
        }
        // Returns the typed array once every value has been read.
        types.recycle();
    }

    /**
     * Draws the image clipped to the rounded rectangle.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // save and restore keep the clip limited to this image's drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        // The path is rebuilt from scratch on each size change, so it always matches the current
        // bounds.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
    }
}
