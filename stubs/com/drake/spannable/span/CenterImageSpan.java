/*
 * Stand-in for drake Spannable's CenterImageSpan (com.github.liangjingkanji:spannable, not served): an image span
 * from a drawable resource, drawn at drawableWidth x drawableHeight (the drawable's own size where 0) and centred
 * on the text of its line. The drawable is kept in drawableRef; callers clear it after changing the size.
 */
package com.drake.spannable.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    public int drawableWidth;
    public int drawableHeight;
    public WeakReference<Drawable> drawableRef;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = drawableRef == null ? null : drawableRef.get();
        if (drawable == null) {
            drawable = super.getDrawable();
            int width = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
            int height = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = getDrawable().getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int center = (font.descent + font.ascent) / 2;
            fm.ascent = fm.top = Math.min(font.ascent, center - height / 2);
            fm.descent = fm.bottom = Math.max(font.descent, center + height - height / 2);
        }
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        canvas.save();
        canvas.translate(x, y + (font.descent + font.ascent) / 2f - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
