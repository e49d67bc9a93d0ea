package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseTrackerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Kept so invoke, which gets one argument, can act on the parse screen.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(94);
    }

    public TorrentParseTrackerAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
