/*
 * A single shared function object taking no arguments, reached through INSTANCE; invoke is
 * declared native, so what it returns is produced outside Java.
 */
package com.jason.downloader.service;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationTitleProvider extends Lambda implements Function0 {

    static {
        NativeUtil.classesInit0(71);
    }

    public static final NotificationTitleProvider INSTANCE = new NotificationTitleProvider();

    public NotificationTitleProvider() {
        super(0);
    }

    @Override
    public final native Object invoke();
}
