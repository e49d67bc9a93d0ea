package com.jason.downloader.views;

import com.nmmedit.protect.NativeUtil;

import h6.l_2;
import h6.q_2;

import i6.j_2;

import app.model.Link;

import v5.i_2;

public final class ResourceView$DataClickCallback extends j_2 implements q_2 {
    /**
     * Set once in the constructor.
     */
    public final l_2<Link, i_2> callback;

    static {
        NativeUtil.classesInit0(25);
    }

    public ResourceView$DataClickCallback(l_2<? super Link, i_2> callback) {
        super(3);
        // This unchecked cast holds because a function accepting any supertype of Link also
        // accepts Link.
        this.callback = (l_2<Link, i_2>) callback;
    }

    @Override
    public final native Object e(Object p1, Object p2, Object p3);
}
