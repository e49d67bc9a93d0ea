/*
 * An edit field that shows a clear icon at its end edge while it has focus and text, and empties
 * itself when a touch is released over that icon. Focus changes and text changes both pass the
 * same condition to setClearIconVisible, which rewrites only the end compound drawable. The touch
 * handler reads that same end slot, so a null slot skips the hit test. In the layout editor a
 * blank hint is replaced with sample text and the icon is shown for preview.
 */
package com.jason.uikit.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import kotlin.text.StringsKt;

/**
 * 可删除输入内容的编辑框
 */
public class DeletableEditText extends AppCompatEditText {
    /**
     * Loaded once in the constructor; setClearIconVisible places whatever this holds at that
     * moment.
     */
    public Drawable clearIcon;

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(147);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_edit_clear_15);
        if (isInEditMode()) {
            CharSequence hint = getHint();
            // isBlank treats both an empty hint and a whitespace-only hint as missing.
            if (hint == null || StringsKt.isBlank(hint)) {
                setHint("骑上我心爱的小摩托...");
                setClearIconVisible(true);
            }
        }
    }

    /**
     * Puts the clear icon at the end of the field, or takes it away; the other drawables stay.
     */
    private final void setClearIconVisible(boolean isVisible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative array is ordered start, top, end, bottom, so slot 2 is the end; the other
        // three are passed back unchanged, and the icon is drawn at its own intrinsic size.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], isVisible ? clearIcon : null, drawables[3]);
    }

    // The icon shows while the field has focus and text.
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even while text remains.
        setClearIconVisible(focused && length() > 0);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    /**
     * Lifting the finger over the clear icon empties the field.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // In LTR the end icon sits between width - totalPaddingEnd and width - paddingEnd: with
        // width 300, paddingEnd 10 and totalPaddingEnd 40, x must be 260..290. In RTL the end is
        // the left edge, so x runs from paddingEnd to totalPaddingEnd.
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() >= getPaddingEnd() && event.getX() <= getTotalPaddingEnd()
                        : event.getX() >= getWidth() - getTotalPaddingEnd() && event.getX() <= getWidth() - getPaddingEnd())) {
            setText("");
        }
        // The event still reaches super so normal cursor handling runs; the cleared text fires
        // onTextChanged, which hides the icon.
        return super.onTouchEvent(event);
    }

}
