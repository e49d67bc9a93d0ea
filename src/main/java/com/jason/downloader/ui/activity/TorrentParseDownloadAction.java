package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseDownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds the parse screen, so each invoke call works with a single argument plus this activity.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(125);
    }

    public TorrentParseDownloadAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
