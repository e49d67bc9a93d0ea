package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.Comparator;

/**
 * Raw Comparator, so compare gets plain Objects and types are not checked at compile time.
 */
public final class PickDirectoryComparator<T> implements Comparator {
    static {
        NativeUtil.classesInit0(3);
    }

    @Override
    public final native int compare(Object t1, Object t2);
}
