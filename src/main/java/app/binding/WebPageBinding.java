/*
 * Builds a WebPageBaseBinding from an inflated layout whose slot 0 is a RelativeLayout. The public
 * constructor collects ten views into an eleven-slot array, and the private one casts each slot to
 * its type and forwards them in the base's parameter order. The binding then registers itself on
 * the root, and its rebind cycle carries no data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class WebPageBinding extends WebPageBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots follow the order of the ids listed here, while the base constructor takes the
        // views in its own order. For example R.id.rvResources is 10, and bindings[10] is the
        // sixth argument, passed after bindings[3] for the indicator.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.indicator, 3);
        sViewIds.put(R.id.webView, 4);
        sViewIds.put(R.id.videoContainer, 5);
        sViewIds.put(R.id.dimView, 6);
        sViewIds.put(R.id.bottomBar, 7);
        sViewIds.put(R.id.tvTitle, 8);
        sViewIds.put(R.id.ibClose, 9);
        sViewIds.put(R.id.rvResources, 10);
    }


    public WebPageBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots: the highest index, 10, plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Lets the library fetch this binding back from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set. Only executeBindings() clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
