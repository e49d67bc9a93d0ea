package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewTaskAction extends i6.j_2 implements h6.a_2 {
    /**
     * All fields are final, so invoke uses the task id and index captured at construction, not
     * current state.
     */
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
