/*
 * A shared filter, INSTANCE, that the folder picker applies to a listing so that only visible
 * directories remain; it takes a File and returns a Boolean.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PickDirectoryItemFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PickDirectoryItemFunction INSTANCE;

    static {
        NativeUtil.classesInit0(4);
        INSTANCE = new PickDirectoryItemFunction();
    }

    public PickDirectoryItemFunction() {
        super(1);
    }

    /**
     * Keeps the folders that are not hidden.
     */
    @Override
    public final Object invoke(Object p1) {
        java.io.File file = (java.io.File) p1;
        // On Android, isHidden is true for names starting with a dot.
        return file.isDirectory() && !file.isHidden();
    }
}
