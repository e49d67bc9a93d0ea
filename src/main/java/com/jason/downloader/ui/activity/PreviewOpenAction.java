/*
 * A no-argument callback tied to a PreviewActivity that keeps a path and a MIME type; invoke is a
 * native method, so what it does with them is not in Java code.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PreviewOpenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewActivity activity;
    public final String path;
    public final String mimeType;

    static {
        NativeUtil.classesInit0(33);
    }

    public PreviewOpenAction(PreviewActivity activity, String path, String mimeType) {
        super(0);
        this.activity = activity;
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override
    public final native Object invoke();
}
