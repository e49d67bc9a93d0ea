/*
 * Applies one of two animators to an AppBarLayout on every NestedScrollView scroll change:
 * expandedAnimator when scrolled away from the top, collapsedAnimator at the top.
 * ElevationBindings passes the appbar_layout_elevation animator as the first and the _nil one as
 * the second.
 */
package app.torrent;

import android.animation.StateListAnimator;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * 滚动监听器
 */
public final class ElevationScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AppBarLayout appBar;
    public final StateListAnimator expandedAnimator;
    public final StateListAnimator collapsedAnimator;

    public ElevationScrollListener(AppBarLayout appBar, StateListAnimator expandedAnimator, StateListAnimator collapsedAnimator) {
        this.appBar = appBar;
        this.expandedAnimator = expandedAnimator;
        this.collapsedAnimator = collapsedAnimator;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(appBar, "$this_bindNestedScrollElevation");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // scrollY is re-read from the view, and the passed coordinates go unused. Any nonzero
        // value, even 1 px, picks expandedAnimator.
        appBar.setStateListAnimator(nestedScrollView.getScrollY() != 0 ? expandedAnimator : collapsedAnimator);
    }
}
