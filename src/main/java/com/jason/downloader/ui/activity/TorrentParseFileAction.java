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

    /**
     * p1 tells whether the file list is at its top (or empty): the bottom card is
     * raised then, and lies flat otherwise.
     */
    @Override
    public final Object invoke(Object p1) {
        float elevation = (Boolean) p1 ? 8 * activity.getResources().getDisplayMetrics().density : 0f;
        activity.getBinding().bottomCardView.setCardElevation(elevation);
        return kotlin.Unit.INSTANCE;
    }
}
