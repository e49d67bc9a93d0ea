/*
 * Orders Files by name without regard to case, for the folder picker's list; both arguments must
 * be Files or the cast throws.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.Comparator;

public final class PickDirectoryComparator<T> implements Comparator {
    static {
        NativeUtil.classesInit0(3);
    }

    /**
     * Folders by name, ignoring case.
     */
    @Override
    public final int compare(Object t1, Object t2) {
        return ((java.io.File) t1).getName().compareToIgnoreCase(((java.io.File) t2).getName());
    }
}
