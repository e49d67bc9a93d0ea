package com.jason.player.activity;

import com.nmmedit.protect.NativeUtil;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Holds a strong reference to the activity, so it must not be kept beyond that activity's
 * lifetime.
 */
public final class VideoPlayActivity$PlayerStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(109);
    }

    public VideoPlayActivity$PlayerStateListener(final VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onPlayStateChanged(int playState);

    @Override
    public final native void onPlayerStateChanged(int playerState);
}
