package com.jason.downloader.views;

import com.nmmedit.protect.NativeUtil;

import h6.q_2;

import app.adapter.ResourceUrlAdapter;

import i6.j_2;

/**
 * 回调数据 绑定
 */
public final class ResourceView$BindDataCallback extends j_2 implements q_2 {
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
    public final native Object e(Object p1, Object p2, Object p3);
}
