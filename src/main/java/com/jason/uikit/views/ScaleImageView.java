/*
 * A rounded-corner image view that keeps a fixed aspect ratio. It is measured normally, and then
 * one side is recomputed from the other. The ratio comes from numerator and denominator XML
 * attributes or from setRatio. setRatio and setBasedOnWidth both request layout so the new values
 * take effect.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.nmmedit.protect.NativeUtil;

import com.mankson.reader.R;

/**
 * 图片按比例缩放适应布局
 */
public final class ScaleImageView extends RoundCornerImageView {

    public float scaleRatio = 1;
    public boolean basedOnWidth = true;

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(40);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (scaleRatio == 1) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
            int dominator = ta.getInt(2, 1);//分子
            int divisor = ta.getInt(0, 1);//分母
            basedOnWidth = ta.getBoolean(1, true);
            // Numerator 16 and denominator 9 give about 1.78; the defaults 1/1 give 1. Float
            // division means a denominator of 0 yields an infinite ratio, not an exception.
            scaleRatio = (float) dominator / (float) divisor;
            ta.recycle();
        }
    }

    /**
     * 设置比例
     *
     * @param dominator 分子
     * @param divisor   分母
     */
    public final void setRatio(int dominator, int divisor) {
        scaleRatio = (float) dominator / (float) divisor;
        // The ratio only matters in onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    /**
     * scaleRatio is width over height: based on width, the height is width / scaleRatio;
     * otherwise the width is height * scaleRatio.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (basedOnWidth) {
            // With a width of 320 and a ratio of 16/9, the height is 320 / 1.78 = 180; the cast
            // truncates any fraction.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / scaleRatio));
        } else {
            // With a height of 90 and a ratio of 16/9, the width becomes 160.
            setMeasuredDimension((int) (getMeasuredHeight() * scaleRatio), getMeasuredHeight());
        }
    }

    public final void setBasedOnWidth(boolean basedOnWidth) {
        this.basedOnWidth = basedOnWidth;
        requestLayout();
    }


}
