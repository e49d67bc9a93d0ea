package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction2 extends i6.j_2 implements h6.l_2 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(9);
    }

    /**
     * The activity is fixed at construction; each activity needs its own instance.
     */
    public PersonalAction2(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
