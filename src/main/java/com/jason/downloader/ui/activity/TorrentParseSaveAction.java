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

    /** The click on the box "Image": the image files (type 2) of the tree follow the box's new state. */
    @Override
    public final Object invoke(Object p1) {
        activity.checkFiles(((android.widget.CompoundButton) p1).isChecked(), type -> type == 2);
        return kotlin.Unit.INSTANCE;
    }
}
