/*
 * Adapts a content view for a com.scwang pull-to-refresh layout. Coordinator callbacks store
 * whether refresh and load-more are enabled. a() and b() combine those flags with a
 * SimpleBoundaryDecider check on view a. d() moves the header, footer and content as the pull
 * changes, and c() hit-tests nested children to find the view under a point. For animated
 * scrolling, call e() first: it stores the start value in f and returns this object as the
 * animator listener only when the target can scroll that way. onAnimationUpdate then scrolls by
 * each frame's change.
 */
package n5;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class a_2 implements com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Header and footer views; they stay null until assigned elsewhere, and d() skips them while
     * null.
     */
    public View d;
    public View e;
    /**
     * Last animated value applied; onAnimationUpdate scrolls by the difference from it.
     */
    public int f = 0;
    /**
     * Load-more and refresh enable flags; both are true until onCoordinatorUpdate changes them.
     */
    public boolean g = true;
    public boolean h = true;
    public com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider i = new com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider();
    public View c;
    public View b;
    public View a;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        try {
            // Change since the previous frame, scaled by the target's vertical scale; with f =
            // 100, a new value of 60 and scale 1, the target scrolls by -40.
            float delta = (intValue - this.f) * this.c.getScaleY();
            View target = this.c;
            // List views use scrollListBy to move their items; scrollBy would only shift the
            // view's own scroll offset.
            if (target instanceof AbsListView) {
                AbsListView view = (AbsListView) target;
                view.scrollListBy((int) delta);
            } else {
                target.scrollBy(0, (int) delta);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame does not repeat this frame's delta.
        this.f = intValue;
    }

    public a_2(@NonNull View c) {
        this.c = c;
        // All three view roles start as the same view.
        b = c;
        a = c;
    }

    // Finds the innermost child under the point, descending into non-content groups.
    public static View c(View view, PointF point, View fallback) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            PointF offset = new PointF();
            // Children are visited from last to first, so the one drawn on top wins where children
            // overlap.
            while (childCount > 0) {
                childCount--;
                View childAt = group.getChildAt(childCount);
                if (com.scwang.smart.refresh.layout.util.SmartUtil.isTransformedTouchPointInView(group, childAt, point.x, point.y, offset)) {
                    if (childAt instanceof ViewPager || !com.scwang.smart.refresh.layout.util.SmartUtil.isContentView(childAt)) {
                        // The point is shifted into the child's coordinates for the recursive
                        // search and then shifted back, leaving the caller's point unchanged. If
                        // nothing deeper matches, the recursion returns fallback, not the child.
                        point.offset(offset.x, offset.y);
                        childAt = c(childAt, point, fallback);
                        point.offset(-offset.x, -offset.y);
                    }
                    return childAt;
                }
            }
        }
        return fallback;
    }

    @Override
    public final void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
        h = enableRefresh;
        g = enableLoadMore;
    }

    public final boolean a() {
        // Refresh is allowed only when it is enabled and the decider says view a can refresh.
        return h && i.canRefresh(a);
    }

    public final boolean b() {
        return g && i.canLoadMore(a);
    }

    // Translates the marked top/bottom views if present, otherwise the whole content.
    public final void d(int translation, int topViewId, int bottomViewId) {
        // contentFixed ends as 1 when a marked view took the translation, which holds the content
        // at 0; otherwise the content itself moves. For example, translation 50 with a found top
        // view moves only that view, while 50 with topViewId -1 moves the content by 50.
        int contentFixed = 1;
        int translated;
        if (topViewId != -1) {
            View view = this.b.findViewById(topViewId);
            if (view != null) {
                if (translation > 0) {
                    view.setTranslationY(translation);
                    translated = 1;
                } else {
                    // Reset only when the pull reverses, which clears an earlier downward offset.
                    if (view.getTranslationY() > 0.0F) {
                        view.setTranslationY(0.0F);
                    }
                    translated = 0;
                }
            } else {
                translated = 0;
            }
        } else {
            translated = 0;
        }
        if (bottomViewId != -1) {
            View view = this.b.findViewById(bottomViewId);
            if (view != null) {
                if (translation < 0) {
                    view.setTranslationY(translation);
                } else {
                    if (view.getTranslationY() < 0.0F) {
                        view.setTranslationY(0.0F);
                    }
                    contentFixed = translated;
                }
            } else {
                contentFixed = translated;
            }
        } else {
            contentFixed = translated;
        }
        View content = this.b;
        if (contentFixed == 0) {
            content.setTranslationY(translation);
        } else {
            content.setTranslationY(0.0F);
        }
        View header = this.d;
        if (header != null) {
            // The header follows only downward pulls and the footer only upward ones, each clamped
            // at 0.
            header.setTranslationY(Math.max(0, translation));
        }
        View footer = this.e;
        if (footer != null) {
            footer.setTranslationY(Math.min(0, translation));
        }
    }

    public final a_2 e(int offset) {
        View target = this.c;
        // A negative offset needs the target to be able to scroll further down, and a positive one
        // up; a zero offset or a null target gives null.
        if (target != null && offset != 0
                && (offset < 0 && target.canScrollVertically(1) || offset > 0 && this.c.canScrollVertically(-1))) {
            this.f = offset;
            return this;
        }
        return null;
    }
}
