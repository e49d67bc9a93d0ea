package com.jason.downloader.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nmmedit.protect.NativeUtil;

public final class WebViewBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Holds the activity so both sheet callbacks, b and c, can act on it while this callback is
     * referenced.
     */
    public final WebViewActivity activity;

    static {
        NativeUtil.classesInit0(12);
    }

    public WebViewBottomSheetCallback(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final native void onSlide(View bottomSheet, float slideOffset);

    @Override
    public final native void onStateChanged(View bottomSheet, int newState);
}
