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

    /** The click on the box "Audio": the audio files (type 1) of the tree follow the box's new state. */
    @Override
    public final Object invoke(Object p1) {
        activity.checkFiles(((android.widget.CompoundButton) p1).isChecked(), type -> type == 1);
        return kotlin.Unit.INSTANCE;
    }
}
