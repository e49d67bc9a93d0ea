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

    /** The click on the box "Video": the video files (type 3) of the tree follow the box's new state. */
    @Override
    public final Object invoke(Object p1) {
        activity.checkFiles(((android.widget.CompoundButton) p1).isChecked(), type -> type == 3);
        return kotlin.Unit.INSTANCE;
    }
}
