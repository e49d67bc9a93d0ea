package com.jason.player.activity;

import com.nmmedit.protect.NativeUtil;

import viewsize.ViewSizeUtils;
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
    public final void onPlayStateChanged(int playState) {
        activity.isPaused = playState == 4;
        // Idle, preparing and completed: back to the 16:9 box used before a size is known.
        if (playState == 0 || playState == 1 || playState == 5) {
            ViewSizeUtils.applyRatio(activity.getContentView(), 1920, 1080);
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
        activity.isFullscreen = playerState == 11;
        // Back from full screen: the box fits the video again.
        if (playerState == 10) {
            int[] size = activity.getVideoView().getVideoSize();
            activity.resizeVideo(size[0], size[1]);
        }
    }
}
