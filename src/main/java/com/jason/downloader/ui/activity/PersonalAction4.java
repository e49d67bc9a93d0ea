package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(138);
    }

    /**
     * Stores the activity and UserInfo unchecked; a null argument is kept as null.
     */
    public PersonalAction4(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final native Object invoke(Object object);
}
