/*
 * The main-thread step of the viewer's folder load: given the finished list of image URIs and the
 * index of the opened one, it fills the viewer adapter, moves the pager there and hides the
 * progress bar. PictureViewerSuspendTask runs it through withContext on the main dispatcher.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.PictureViewerActivity$initView$5$1$2$1", f = "PictureViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class PictureViewerSuspendSubtask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PictureViewerActivity activity;
    public final ArrayList<String> list;
    // Index into list of the picture that was opened; it stays 0 when the path wasn't among the
    // images.
    public final kotlin.jvm.internal.Ref.IntRef loader;

    static {
        NativeUtil.classesInit0(22);
    }

    public PictureViewerSuspendSubtask(PictureViewerActivity activity, ArrayList<String> list, kotlin.jvm.internal.Ref.IntRef loader,
            kotlin.coroutines.Continuation<? super PictureViewerSuspendSubtask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
        this.list = list;
        this.loader = loader;
    }

    // Makes a fresh copy bound to the given continuation; invoke runs the body on that copy.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) new PictureViewerSuspendSubtask(activity, list, loader, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PictureViewerSuspendSubtask) (Object) create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** The pictures into the pager, at the one that was opened. */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        activity.viewerAdapter.total = list.size();
        activity.viewerAdapter.setData(list);
        activity.viewerAdapter.notifyDataSetChanged();
        // false skips the scroll animation, so the opened picture shows directly.
        activity.getBinding().viewPager.setCurrentItem(loader.element, false);
        activity.getBinding().progressBar.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
