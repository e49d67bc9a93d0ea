package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.ArrayList;

@b6.e_2(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1$2$1", f = "PictureViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class PictureViewerSuspendSubtask extends b6.i_2 implements h6.p_2 {
    public final PictureViewerActivity activity;
    // Stored by reference, not copied, so changes made to this list elsewhere are visible to the
    // task.
    public final ArrayList<String> list;
    public final i6.q_2 loader;

    static {
        NativeUtil.classesInit0(22);
    }

    // All three values are fixed at construction, and the completion goes to the superclass.
    public PictureViewerSuspendSubtask(PictureViewerActivity activity, ArrayList<String> list, i6.q_2 loader,
            z5.d_2<? super PictureViewerSuspendSubtask> completion) {
        super(2, (z5.d_2) completion);
        this.activity = activity;
        this.list = list;
        this.loader = loader;
    }

    @Override
    public final native z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion);

    @Override
    public final native Object invoke(Object p1, Object p2);

    @Override
    public final native Object invokeSuspend(Object result);
}
