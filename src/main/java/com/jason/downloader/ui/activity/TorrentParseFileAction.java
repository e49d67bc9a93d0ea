package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds the activity for invoke. The 1 passed up matches invoke's single parameter.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(92);
    }

    public TorrentParseFileAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
