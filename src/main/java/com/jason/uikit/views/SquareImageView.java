/*
 * An image view that is always square. It measures normally and then copies the measured width
 * into the height, so the height spec is ignored.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nmmedit.protect.NativeUtil;

/**
 * 长宽一样大的图片
 */
public final class SquareImageView extends AppCompatImageView {

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(173);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so that getMeasuredWidth holds the width worked out from the spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height follows the width.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
