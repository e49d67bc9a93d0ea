package com.jason.uikit.views;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 状态布局中某个状态视图的回调
 */
public final class StateViewAttacher extends Lambda implements Function0 {

    public final StateLayout layout;
    public final View view;

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(44);
    }

    public StateViewAttacher(StateLayout layout, View view) {
        // Arity 0 means invoke takes no arguments, so it works only from the layout and view
        // captured here.
        super(0);
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final native Object invoke();
}
