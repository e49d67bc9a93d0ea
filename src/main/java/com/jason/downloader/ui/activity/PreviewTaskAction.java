/*
 * A no-argument callback tied to a PreviewActivity that keeps a task id and an index; invoke is a
 * native method, so what it does with them is not in Java code.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewTaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewActivity activity;
    public final String taskId;
    public final int index;

    static {
        NativeUtil.classesInit0(37);
    }

    public PreviewTaskAction(PreviewActivity activity, String taskId, int index) {
        super(0);
        this.activity = activity;
        this.taskId = taskId;
        this.index = index;
    }

    @Override
    public final native Object invoke();
}
