package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;

public final class PersonalAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
    /** The avatar sheet set a new avatar: ListUpdateObserver shows it on this page too. */
    public final Object invoke(Object object) {
        activity.viewModel.subtitle.postValue((String) object);
        return Unit.INSTANCE;
    }
}
