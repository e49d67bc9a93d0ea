package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

@b6.e_2(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1", f = "PictureViewerActivity.kt", l = 111, m = "invokeSuspend")
public final class PictureViewerSuspendTask extends b6.i_2 implements h6.p_2 {
    public int label;
    /**
     * Fixed at construction, so every invocation of this task uses the same path and activity.
     */
    public final String path;
    public final PictureViewerActivity activity;

    static {
        NativeUtil.classesInit0(36);
    }

    /**
     * The completion goes to the superclass together with the 2 that matches invoke's parameter
     * count.
     */
    public PictureViewerSuspendTask(String path, PictureViewerActivity activity,
            z5.d_2<? super PictureViewerSuspendTask> completion) {
        super(2, (z5.d_2) completion);
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final native z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion);

    @Override
    public final native Object invoke(Object p1, Object p2);

    @Override
    public final native Object invokeSuspend(Object result);
}
