package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

/**
 * The empty l list records no suspension points for this body.
 */
@b6.e_2(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2$19", f = "DownloadSetActivity.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspendAction extends b6.i_2 implements h6.p_2 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(75);
    }

    public InitViewSuspendAction(DownloadSetActivity activity, z5.d_2<? super InitViewSuspendAction> continuation) {
        // Arity 2 matches invoke(scope, continuation). The continuation goes to the superclass,
        // which resumes the caller when the body finishes.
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
