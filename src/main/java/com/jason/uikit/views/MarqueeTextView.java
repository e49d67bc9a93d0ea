/*
 * A text view that scrolls one line of text sideways without end. The constructor sets single-line
 * marquee ellipsizing and focusability, and isFocused always answers true, since the marquee only
 * moves in a focused view.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nmmedit.protect.NativeUtil;

/**
 * 跑马灯效果文字控件
 */
public class MarqueeTextView extends AppCompatTextView {

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(161);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        // -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
        // The fading edges soften where scrolling text is cut off.
        setHorizontalFadingEdgeEnabled(true);
    }

    /**
     * Reports focus always, so the marquee runs without the view holding focus.
     */
    @Override
    public final boolean isFocused() {
        return true;
    }
}
