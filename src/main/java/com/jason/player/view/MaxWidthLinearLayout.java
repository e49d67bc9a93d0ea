/*
 * LinearLayout whose width is capped during measuring by a maxWidth attribute. The attribute is
 * read once from the theme when the view is built.
 */
package com.jason.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mankson.reader.R;

import com.nmmedit.protect.NativeUtil;

public final class MaxWidthLinearLayout extends LinearLayout {
    public final float maxWidth;

    static {
        NativeUtil.classesInit0(46);
    }

    public MaxWidthLinearLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MaxWidthLinearLayout, 0, 0);
        // Reads the first attribute of the styleable; the default -1 marks it as unset, and the >
        // 0 test in onMeasure then leaves measuring unchanged.
        this.maxWidth = typedArray.getDimension(0, -1.0f);
        // The TypedArray is recycled right after the one value is read.
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wider than maxWidth is measured as maxWidth; without the attribute nothing changes.
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            // Only the size is replaced and the mode is kept. For example, 1200px EXACTLY with a
            // maxWidth of 800.6 becomes 800px EXACTLY, because the cast truncates.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
