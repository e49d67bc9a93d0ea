/*
 * Configures the divider decoration of the message list by giving it equal left and right insets.
 */
package com.jason.downloader.ui.activity;

import android.content.res.Resources;

import com.nmmedit.protect.NativeUtil;

import decoration.DividerDecoration;
import kotlin.Unit;

public final class MessagesClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MessagesClickAction INSTANCE;

    static {
        NativeUtil.classesInit0(156);
        INSTANCE = new MessagesClickAction();
    }

    public MessagesClickAction() {
        super(1);
    }

    @Override
    /** The dividers of the message list, inset like the comment lists'. */
    public final Object invoke(Object value) {
        DividerDecoration decoration = (DividerDecoration) value;
        // Converts 15dp to pixels, rounding to the nearest pixel. At density 2.0 this is 15×2+0.5
        // = 30.5, truncated to 30; at 2.75 it is 41.25+0.5 = 41.75, giving 41. It uses the system
        // display metrics, not those of the activity.
        int inset = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // Both sides get the same inset, so the divider is centred.
        decoration.leftSpacing = inset;
        decoration.rightSpacing = inset;
        return Unit.INSTANCE;
    }
}
