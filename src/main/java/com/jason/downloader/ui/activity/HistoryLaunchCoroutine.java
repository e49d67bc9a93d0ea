package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.List;

@b6.e_2(c = "com.jason.downloader.ui.activity.HistoryActivity$launchHistories$1", f = "HistoryActivity.kt", l = 80, m = "invokeSuspend")
public final class HistoryLaunchCoroutine extends b6.i_2 implements h6.p_2 {
    /**
     * histories is a field rather than a local so the list survives suspension. label records
     * where invokeSuspend resumes.
     */
    public List histories;
    public int label;
    public final HistoryActivity activity;

    static {
        NativeUtil.classesInit0(16);
    }

    public HistoryLaunchCoroutine(HistoryActivity activity, z5.d_2<? super HistoryLaunchCoroutine> continuation) {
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
