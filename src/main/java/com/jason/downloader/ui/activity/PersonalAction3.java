package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;
    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(165);
    }

    /**
     * Both the activity and UserInfo are stored as passed; neither is checked for null here.
     */
    public PersonalAction3(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final native Object invoke(Object object);
}
