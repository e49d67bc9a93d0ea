package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.community.CommunityRepository;
import kotlin.Unit;

public final class ParameterizedBinaryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int count;

    static {
        NativeUtil.classesInit0(139);
    }

    /**
     * The 2 passed upward matches the two-argument invoke; count is fixed for the instance's
     * lifetime.
     */
    public ParameterizedBinaryAction(int count) {
        super(2);
        this.count = count;
    }

    @Override
    /** (rewarded, coins): after a reward the account is loaded again to show its coins. */
    public final Object invoke(Object object, Object object2) {
        if (Boolean.TRUE.equals(object)) {
            CommunityRepository.update();
        }
        return Unit.INSTANCE;
    }
}
