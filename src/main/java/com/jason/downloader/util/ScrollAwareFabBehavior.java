/*
 * Makes a FloatingActionButton inside a CoordinatorLayout hide while content scrolls down and come
 * back when it scrolls up. onStartNestedScroll opts in to vertical nested scrolls. onNestedScroll
 * then reads the vertical distance the scrolling child consumed: a positive value hides a visible
 * button, and a negative value shows a button that is not visible.
 */
package com.jason.downloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nmmedit.protect.NativeUtil;

public final class ScrollAwareFabBehavior extends FloatingActionButton.Behavior {
    static {
        NativeUtil.classesInit0(127);
    }

    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is named in a layout
     * attribute, so it has to stay public with this signature.
     */
    public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedScroll(
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton child,
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    ) {
        // The base behavior handles the event first; the visibility logic below only adds to it.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Scrolling the content down hides the button; scrolling back up shows it again.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // Keep the hidden button INVISIBLE rather than GONE so it still receives nested scrolls.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }

    @Override
    public final boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton child,
            View directTargetChild,
            View target,
            int nestedScrollAxes,
            int type
    ) {
        // Accepts only when the axes equal SCROLL_AXIS_VERTICAL exactly. A scroll that reports
        // both axes (1 | 2 = 3) fails this test and is left to the base behavior to decide.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
