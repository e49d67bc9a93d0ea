package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.binding.MainAppBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class AboutAndLicenseActivity extends BaseBindActivity<MainAppBinding> {

    public static final int CODE = 0;

    static {
        NativeUtil.classesInit0(34);
    }

    public AboutAndLicenseActivity() {
        // The layout is fixed at construction, before any lifecycle callback runs.
        super(R.layout.activity_about_and_license);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final native void initView();
}
