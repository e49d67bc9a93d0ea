package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class TorrentParseSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction. invoke receives one argument, matching the 1 given to the superclass.
     */
    public final TorrentParseActivity activity;

    static {
        NativeUtil.classesInit0(89);
    }

    public TorrentParseSelectAction(TorrentParseActivity activity) {
        super(1);
        this.activity = activity;
    }

    /** The click on the box "All": every file of the tree follow the box's new state. */
    @Override
    public final Object invoke(Object p1) {
        activity.checkFiles(((android.widget.CompoundButton) p1).isChecked(), type -> true);
        return kotlin.Unit.INSTANCE;
    }
}
