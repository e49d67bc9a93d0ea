package com.jason.downloader.ui.activity;

import app.binding.FrameBaseBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

/**
 * Welcome screen. The layout is passed to the base at construction.
 */
public final class WelcomeActivity extends BaseBindActivity<FrameBaseBinding> {
    /**
     * Always 0, assigned in the static initializer before classesInit0 runs.
     */
    public static final int defaultDelay;

    static {
        defaultDelay = 0;
        NativeUtil.classesInit0(106);
    }

    public WelcomeActivity() {
        super(R.layout.activity_welcome);
    }

    @Override
    public final native void initView();

    public final native void navigateNext();
}
