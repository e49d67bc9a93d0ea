package com.jason.downloader.views;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function3;

import app.adapter.ResourceUrlAdapter;

import kotlin.jvm.internal.Lambda;

/**
 * 回调数据 绑定
 */
public final class ResourceView$BindDataCallback extends Lambda implements Function3 {
    /**
     * Fixed at construction; e always works against this adapter.
     */
    public final ResourceUrlAdapter adapter;

    static {
        NativeUtil.classesInit0(23);
    }

    public ResourceView$BindDataCallback(ResourceUrlAdapter adapter) {
        super(3);
        this.adapter = adapter;
    }

    /**
     * Takes three arguments.
     */
    @Override
    public final native Object invoke(Object p1, Object p2, Object p3);
}
