package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Bound to one activity for its lifetime, and invoke takes one argument alongside it.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(129);
    }

    public TorrentParseCancelAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
