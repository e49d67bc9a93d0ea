package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class MessagesClickAction extends i6.j_2 implements h6.l_2 {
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
