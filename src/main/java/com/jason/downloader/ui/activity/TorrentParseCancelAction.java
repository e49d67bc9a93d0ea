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

    /** The click on the box "Others": the files that are no video, image or audio of the tree follow the box's new state. */
    @Override
    public final Object invoke(Object p1) {
        activity.checkFiles(((android.widget.CompoundButton) p1).isChecked(), type -> type != 1 && type != 2 && type != 3);
        return kotlin.Unit.INSTANCE;
    }
}
