package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class MessagesClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MessagesClickAction INSTANCE;

    static {
        NativeUtil.classesInit0(156);
        // Created after the native binding call, so invoke is bound before INSTANCE is shared.
        INSTANCE = new MessagesClickAction();
    }

    public MessagesClickAction() {
        super(1);
    }

    @Override
    public final native Object invoke(Object value);
}
