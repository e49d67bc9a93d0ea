/*
 * Stand-in for drake Spannable's ColorSpan (com.github.liangjingkanji:spannable, not served): a foreground colour
 * span, given a colour or, given a context, in the theme's colorPrimary.
 */
package com.drake.spannable.span

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.TypedValue

class ColorSpan(color: Int) : ForegroundColorSpan(color) {
    constructor(context: Context) : this(TypedValue().also {
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)
    }.data)
}
