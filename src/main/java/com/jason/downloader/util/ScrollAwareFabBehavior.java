package com.jason.downloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nmmedit.protect.NativeUtil;

public final class ScrollAwareFabBehavior extends FloatingActionButton.Behavior {
    static {
        NativeUtil.classesInit0(127);
    }

    /**
     * CoordinatorLayout builds a behavior named in a layout attribute through this (Context,
     * AttributeSet) constructor, so it must stay public with this signature.
     */
    public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final native void onNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    );

    /**
     * onNestedScroll is only delivered for gestures where this returns true.
     */
    @Override
    public final native boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int nestedScrollAxes,
            int type
    );
}
