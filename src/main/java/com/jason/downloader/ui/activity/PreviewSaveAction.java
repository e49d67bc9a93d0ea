/*
 * A no-argument callback tied to a PreviewActivity that keeps a path and a name; invoke is a
 * native method, so what it does with them is not in Java code.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewSaveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewActivity activity;
    public final String path;
    public final String name;

    static {
        NativeUtil.classesInit0(31);
    }

    public PreviewSaveAction(PreviewActivity activity, String path, String name) {
        super(0);
        this.activity = activity;
        this.path = path;
        this.name = name;
    }

    @Override
    public final native Object invoke();
}
