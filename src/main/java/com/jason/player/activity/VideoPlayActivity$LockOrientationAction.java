package com.jason.player.activity;

import android.annotation.SuppressLint;

import com.nmmedit.protect.NativeUtil;

import component.AppContext;

public final class VideoPlayActivity$LockOrientationAction implements AppContext.Callback {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(137);
    }

    public VideoPlayActivity$LockOrientationAction(final VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Suppresses lint's SourceLockedOrientationActivity warning, so the lint check does not flag
     * an orientation lock set from this method.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final native void invoke();
}
