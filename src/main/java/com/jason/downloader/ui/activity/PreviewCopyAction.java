/*
 * A no-argument callback tied to a PreviewActivity that keeps a text and a title; invoke is a
 * native method, so what it does with them is not in Java code.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewCopyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewActivity activity;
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
