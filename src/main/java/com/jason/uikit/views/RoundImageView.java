/*
 * An image view that clips its drawing to a rectangle with equal corners of cornerRadius. The path
 * is built in onSizeChanged from the radius held at that moment. The constructor never sets the
 * radius, so it stays 0 unless a caller assigns it before the view is sized.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nmmedit.protect.NativeUtil;

/**
 * 圆角图片控件
 */
public final class RoundImageView extends AppCompatImageView {

    //圆角半径
    public float cornerRadius;
    //边框
    public float borderWidth;

    //圆角阴影
    public float shadowRadius;

    public final Path clipPath = new Path();

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(77);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the image clipped to a rectangle with cornerRadius corners.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Equal x and y radii give circular corners.
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
