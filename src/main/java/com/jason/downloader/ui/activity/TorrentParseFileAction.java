package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseFileAction extends i6.j_2 implements h6.l_2 {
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
