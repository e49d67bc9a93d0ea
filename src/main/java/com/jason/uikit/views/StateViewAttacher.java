package com.jason.uikit.views;

import android.view.View;
import android.view.ViewGroup;

import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;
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

    /**
     * Adds the view on first use, filling the layout, and leaves it the only visible child; a null
     * view hides every child.
     */
    @Override
    public final Object invoke() {
        if (view != null && view.getParent() == null) {
            layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
