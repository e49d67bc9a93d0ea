/*
 * Binds the subscriptions screen to SubscribeBindingBase: a subscribe list, a tracker section and
 * an add button inside a scroll view and state layout. The public constructor maps eleven slots
 * from viewIds. The private constructor passes ten cast slots up, clears the root LinearLayout's
 * tag, tags the root with this binding and calls invalidateAll. dirtyFlags is then the only state:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

public final class SubscribeBinding extends SubscribeBindingBase {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.stateLayout, 3);
        viewIds.put(R.id.scrollView, 4);
        viewIds.put(R.id.trackerSubLayout, 5);
        viewIds.put(R.id.rvSubscribes, 6);
        viewIds.put(R.id.trackerLayout, 7);
        viewIds.put(R.id.tvTrackerCount, 8);
        viewIds.put(R.id.rvTrackers, 9);
        viewIds.put(R.id.fabAddSubscribe, 10);
    }
    public long dirtyFlags = -1;

    public SubscribeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots: ten mapped ids plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private SubscribeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The two RecyclerViews are told apart only by position. Slot 6 (rvSubscribes) goes third
        // and slot 9 (rvTrackers) fourth, matching subscribesList and trackersList.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (FloatingActionButton) bindings[10], (RecyclerView) bindings[6], (RecyclerView) bindings[9], (NestedScrollView) bindings[4], (StateLayout) bindings[3], (MaterialToolbar) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (MarqueeTextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) later finds this instance through this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
