/*
 * Declares the ten view references of the subscriptions screen and stores each constructor
 * argument in the field for its role, without observing any data objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.StateLayout;

public abstract class SubscribeBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView subscribesList;
    @NonNull
    public final RecyclerView trackersList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout trackerLayout;
    @NonNull
    public final LinearLayout trackerSubLayout;
    @NonNull
    public final MarqueeTextView trackerCountText;
    /**
     * Argument order matters because some types repeat. There are two RecyclerViews (subscribes,
     * then trackers) and two LinearLayouts (tracker layout, then tracker sub-layout). Swapping
     * either pair still compiles but binds the wrong views.
     */
    public SubscribeBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, FloatingActionButton addButton, RecyclerView subscribesList, RecyclerView trackersList, NestedScrollView scrollView, StateLayout stateLayout, MaterialToolbar toolbar, LinearLayout trackerLayout, LinearLayout trackerSubLayout, MarqueeTextView trackerCountText) {
        // 0 local fields, so onFieldChange has nothing to receive.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.addButton = addButton;
        this.subscribesList = subscribesList;
        this.trackersList = trackersList;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        // trackerLayout and trackerSubLayout are separate views; SubscribeBinding fills them from
        // slots 7 and 5.
        this.trackerLayout = trackerLayout;
        this.trackerSubLayout = trackerSubLayout;
        this.trackerCountText = trackerCountText;
    }
}
