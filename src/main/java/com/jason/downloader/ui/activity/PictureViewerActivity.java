package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.PictureViewerAdapter;
import app.binding.BasePagerBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

/**
 * Picture pager screen. Its layout is fixed at construction.
 */
public final class PictureViewerActivity extends BaseBindActivity<BasePagerBinding> {
    public static final int defaultIndex;
    /**
     * Built in the constructor with its bind-data observer already attached, and never reassigned.
     */
    public final PictureViewerAdapter viewerAdapter;

    static {
        defaultIndex = 0;
        NativeUtil.classesInit0(149);
    }

    public PictureViewerActivity() {
        super(com.mankson.reader.R.layout.activity_picture_viewer);
        PictureViewerAdapter pictureViewerAdapter = new PictureViewerAdapter();
        // Three-argument handler. The 3 passed to the superclass matches the parameter count of e.
        final class BindDataHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(58);
            }

            public BindDataHandler() {
                super(3);
            }

            @Override
            public final native Object invoke(Object p0, Object p1, Object p2);
        }
        pictureViewerAdapter.onBindDataObserver(new BindDataHandler());
        viewerAdapter = pictureViewerAdapter;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final native void initView();
}
