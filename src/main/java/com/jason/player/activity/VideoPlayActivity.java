package com.jason.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jason.player.view.ExVideoView;
import com.nmmedit.protect.NativeUtil;

import app.player.StandardVideoController;

/**
 * 播放界面
 */
public class VideoPlayActivity extends AppCompatActivity {
    /**
     * Constant 0, kept public for callers outside this activity.
     */
    public static final int DEFAULT_VALUE = 0;
    public long lastPosition;
    /**
     * Playback starts on its own unless autoPlay is cleared first.
     */
    public boolean autoPlay = true;
    public ExVideoView videoView;
    public StandardVideoController controller;
    public TextView titleView;
    public View contentView;
    public TextView timeView;

    /**
     * isLocked, isFullscreen and isPaused all start false on creation.
     */
    public boolean isLocked;

    public boolean isFullscreen;

    public boolean isPaused;

    static {
        NativeUtil.classesInit0(8);
    }

    public final native StandardVideoController f();

    public final native View g();

    public final native ExVideoView h();

    public final native void i();

    /**
     * Same parameter shape as ExVideoView.OnSizeChangedListener.onSizeChanged.
     */
    public final native void j(int width, int height);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();
}
