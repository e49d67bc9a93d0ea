package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1", f = "PictureViewerActivity.kt", l = 111, m = "invokeSuspend")
public final class PictureViewerSuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
            kotlin.coroutines.Continuation<? super PictureViewerSuspendTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final native kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion);

    @Override
    public final native Object invoke(Object p1, Object p2);

    @Override
    public final native Object invokeSuspend(Object result);
}
