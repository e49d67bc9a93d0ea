package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1$2$1", f = "PictureViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class PictureViewerSuspendSubtask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PictureViewerActivity activity;
    // Stored by reference, not copied, so changes made to this list elsewhere are visible to the
    // task.
    public final ArrayList<String> list;
    public final kotlin.jvm.internal.Ref.IntRef loader;

    static {
        NativeUtil.classesInit0(22);
    }

    // All three values are fixed at construction, and the completion goes to the superclass.
    public PictureViewerSuspendSubtask(PictureViewerActivity activity, ArrayList<String> list, kotlin.jvm.internal.Ref.IntRef loader,
            kotlin.coroutines.Continuation<? super PictureViewerSuspendSubtask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
        this.list = list;
        this.loader = loader;
    }

    @Override
    public final native kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion);

    @Override
    public final native Object invoke(Object p1, Object p2);

    @Override
    public final native Object invokeSuspend(Object result);
}
