/*
 * A single shared zero-argument function object, reached through INSTANCE, whose invoke is a
 * native method, so its result comes from native code rather than from Java.
 */
package com.jason.downloader.service;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationTextProvider extends Lambda implements Function0 {

    static {
        NativeUtil.classesInit0(69);
    }

    public static final NotificationTextProvider INSTANCE = new NotificationTextProvider();

    public NotificationTextProvider() {
        // Arity zero, matching the argument-free invoke.
        super(0);
    }

    @Override
    public final native Object invoke();

}
