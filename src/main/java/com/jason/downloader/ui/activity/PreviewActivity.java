package com.jason.downloader.ui.activity;

import android.os.Bundle;

import app.viewmodel.PreviewViewModel;

import com.jason.player.activity.VideoPlayActivity;
import com.nmmedit.protect.NativeUtil;

/**
 * Extends the video player screen and overrides only onCreate and onDestroy.
 */
public final class PreviewActivity extends VideoPlayActivity {
    public static final int defaultMode;
    /**
     * Null until assigned.
     */
    public PreviewViewModel previewHelper;

    static {
        defaultMode = 0;
        NativeUtil.classesInit0(164);
    }

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onDestroy();
}
