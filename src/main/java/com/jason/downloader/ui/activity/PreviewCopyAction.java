package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewCopyAction extends i6.j_2 implements h6.a_2 {
    public final PreviewActivity activity;
    /**
     * Text and title are fixed when the action is built and cannot change before invoke runs.
     */
    public final String text;
    public final String title;

    static {
        NativeUtil.classesInit0(30);
    }

    public PreviewCopyAction(PreviewActivity activity, String text, String title) {
        super(0);
        this.activity = activity;
        this.text = text;
        this.title = title;
    }

    @Override
    public final native Object invoke();
}
