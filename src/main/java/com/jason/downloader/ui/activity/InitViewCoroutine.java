package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

@b6.e_2(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2", f = "DownloadSetActivity.kt", l = 217, m = "invokeSuspend")
public final class InitViewCoroutine extends b6.i_2 implements h6.p_2 {
    /**
     * label is the resume state of invokeSuspend. It moves past the one suspension point recorded
     * in the annotation.
     */
    public int label;
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(162);
    }

    public InitViewCoroutine(DownloadSetActivity activity, z5.d_2<? super InitViewCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation). The continuation is handed up so the caller
        // resumes afterwards.
        super(2, (z5.d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final native z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion);

    @Override
    public final native Object invoke(Object scope, Object continuation);

    @Override
    public final native Object invokeSuspend(Object result);
}
