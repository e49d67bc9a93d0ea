package com.jason.player.activity;

import androidx.activity.OnBackPressedCallback;

import com.nmmedit.protect.NativeUtil;

public final class VideoPlayActivity$BackPressedCallback extends OnBackPressedCallback {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(135);
    }

    public VideoPlayActivity$BackPressedCallback(final VideoPlayActivity activity) {
        // Enabled from creation, so back presses reach handleOnBackPressed until the callback is
        // disabled.
        super(true);
        this.activity = activity;
    }

    @Override
    public final native void handleOnBackPressed();
}
