/*
 * Adapts a one-argument Link callback to the three-argument click observer the adapter expects.
 * Only the second argument is passed on, cast to Link, and the callback's result is returned.
 */
package com.jason.downloader.views;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.model.Link;

import kotlin.Unit;

public final class ResourceView$DataClickCallback extends Lambda implements Function3 {
    public final Function1<Link, Unit> callback;

    static {
        NativeUtil.classesInit0(25);
    }

    public ResourceView$DataClickCallback(Function1<? super Link, Unit> callback) {
        super(3);
        this.callback = (Function1<Link, Unit>) callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return callback.invoke((Link) p2);
    }
}
