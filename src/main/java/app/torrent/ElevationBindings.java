/*
 * Switches an AppBarLayout between two state-list animators, the appbar_layout_elevation one and
 * the appbar_layout_elevation_nil one, depending on whether the content below it is scrolled. For
 * a NestedScrollView the choice rests on scrollY alone and is handed to ElevationScrollListener.
 * For a RecyclerView, updateElevation makes the choice; it is called at once on every scroll and
 * 200 ms after every adapter data notification. Both animators are loaded once per binding and
 * shared by all later updates.
 */
package app.torrent;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.os.Handler;
import android.os.Looper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ElevationBindings {
    /**
     * Sets the animator for the current scroll position right away, then installs
     * ElevationScrollListener. That replaces any scroll-change listener already on the
     * NestedScrollView, since the view holds only one.
     */
    public static final void bindNestedScrollElevation(AppBarLayout appBarLayout, NestedScrollView nestedScrollView) {
        StateListAnimator loadStateListAnimator = AnimatorInflater.loadStateListAnimator(appBarLayout.getContext(), R.animator.appbar_layout_elevation);
        StateListAnimator loadStateListAnimator2 = AnimatorInflater.loadStateListAnimator(appBarLayout.getContext(), R.animator.appbar_layout_elevation_nil);
        appBarLayout.setStateListAnimator(nestedScrollView.getScrollY() != 0 ? loadStateListAnimator : loadStateListAnimator2);
        nestedScrollView.setOnScrollChangeListener(new ElevationScrollListener(appBarLayout, loadStateListAnimator, loadStateListAnimator2));
    }

    /**
     * Chooses stateListAnimator2 only when the adapter is absent or non-empty and the list cannot
     * scroll up, that is, when it sits at its top. Otherwise it chooses stateListAnimator.
     */
    public static final void updateElevation(AppBarLayout appBarLayout, RecyclerView recyclerView, StateListAnimator stateListAnimator, StateListAnimator stateListAnimator2) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // z ends up true only for an adapter that is set and has zero items.
        boolean z = true;
        if (adapter == null || adapter.getItemCount() != 0) {
            z = false;
        }
        // Traces: 0 items gives stateListAnimator; 10 items at the top gives stateListAnimator2;
        // 10 items scrolled down, where canScrollVertically(-1) is true, gives stateListAnimator;
        // no adapter at the top gives stateListAnimator2.
        if (!z && !recyclerView.canScrollVertically(-1)) {
            stateListAnimator = stateListAnimator2;
        }
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    /**
     * Ties the animator choice to both scrolling and data changes of the RecyclerView. The adapter
     * must be set before this call, because an observer is registered only on the adapter present
     * now; an adapter set later is not watched, though scroll updates still run.
     */
    public static final void bindRecyclerViewElevation(final AppBarLayout appBarLayout, final RecyclerView recyclerView) {
        final StateListAnimator loadStateListAnimator = AnimatorInflater.loadStateListAnimator(appBarLayout.getContext(), R.animator.appbar_layout_elevation);
        final StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(appBarLayout.getContext(), R.animator.appbar_layout_elevation_nil);
        // Starts with the elevation animator whatever the position, until the first scroll or data
        // notification triggers updateElevation.
        appBarLayout.setStateListAnimator(loadStateListAnimator);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // The 200 ms delay on the main looper gives the RecyclerView a chance to lay
                    // out the changed items, so canScrollVertically reflects them. Each
                    // notification posts its own check, so a burst of notifications queues
                    // several.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }

                // The base payload overload forwards to the two-argument one above, so a payload
                // change posts two checks.
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
                        }
                    }, 200L);
                }
            });
        }
        // Scroll updates run with no delay, since onScrolled arrives with the layout already
        // current.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                super.onScrolled(recyclerView2, dx, dy);
                ElevationBindings.updateElevation(appBarLayout, recyclerView, loadStateListAnimator, stateListAnimator);
            }
        });
    }
}
