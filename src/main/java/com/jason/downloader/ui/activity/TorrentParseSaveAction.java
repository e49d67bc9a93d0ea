package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseSaveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Reference to the parse screen, fixed at construction and used by invoke.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(86);
    }

    public TorrentParseSaveAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
