package com.jason.player.activity;

import android.annotation.SuppressLint;

import com.nmmedit.protect.NativeUtil;

import app.core.AppContext;

/**
 * Runs when the last item of the list has ended: full screen is left (the screen turned back to
 * portrait), and the player closes when "dismissWhenComplete" was passed.
 */
public final class VideoPlayActivity$LockOrientationAction implements AppContext.ExitListener {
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
    public final void invoke() {
        if (activity.getVideoView().isFullScreen()) {
            activity.setRequestedOrientation(1);
            activity.getVideoView().stopFullScreen();
        }
        if (activity.getIntent().getBooleanExtra("dismissWhenComplete", false)) {
            activity.onPostedTask();
        }
    }
}
