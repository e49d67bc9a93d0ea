package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(28);
    }

    /**
     * Captures both values once; UserInfo is held by reference, so later edits to it show through.
     */
    public PersonalAction6(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final native Object invoke(Object object);
}
