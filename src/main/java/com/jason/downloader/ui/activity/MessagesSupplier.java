package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class MessagesSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final app.model.DownloadTask source;

    public final MessagesActivity activity;

    static {
        NativeUtil.classesInit0(136);
    }

    /**
     * Task and activity are captured by reference, so invoke sees the task's state at call time.
     */
    public MessagesSupplier(app.model.DownloadTask downloadTask, MessagesActivity messagesActivity) {
        super(0);
        this.source = downloadTask;
        this.activity = messagesActivity;
    }

    @Override
    public final native Object invoke();
}
