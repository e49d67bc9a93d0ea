/*
 * Binds the article detail layout to typed view references without binding any data. A static
 * table gives each of 28 view ids a slot, and the public constructor has
 * ViewDataBinding.mapBindings fill a 29-entry array from the root view. The private constructor
 * casts the slots, passes 25 of them to ResourceDetailBinding, tags the root with this binding and
 * calls invalidateAll. The rebind pass that follows only clears dirtyFlags, so hasPendingBindings
 * is true from construction until that pass has run.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class ArticleDetailBinding extends ResourceDetailBinding  {

    /**
     * Maps a view id to its slot in the bindings array, e.g. R.id.btnAddComment to 17. Slot 0 has
     * no entry here, and the constructor reads it as the root LinearLayout. The static block fills
     * this table once, before any instance is made.
     */
    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.appBarLayout, 1);
        indexByViewId.put(R.id.toolbar, 2);
        indexByViewId.put(R.id.stateLayout, 3);
        indexByViewId.put(R.id.coordinator, 4);
        indexByViewId.put(R.id.appbar_main, 5);
        indexByViewId.put(R.id.ivAvatar, 6);
        indexByViewId.put(R.id.tvNickname, 7);
        indexByViewId.put(R.id.tvDeviceName, 8);
        indexByViewId.put(R.id.tvName, 9);
        indexByViewId.put(R.id.ivCover, 10);
        indexByViewId.put(R.id.tvSummary, 11);
        indexByViewId.put(R.id.resourceLayout, 12);
        indexByViewId.put(R.id.rvResource, 13);
        indexByViewId.put(R.id.tvCommentsSize, 14);
        indexByViewId.put(R.id.tvDate, 15);
        indexByViewId.put(R.id.llNoComment, 16);
        indexByViewId.put(R.id.btnAddComment, 17);
        indexByViewId.put(R.id.llErrorComment, 18);
        indexByViewId.put(R.id.btnReloadComment, 19);
        indexByViewId.put(R.id.llLoadComment, 20);
        indexByViewId.put(R.id.linearProgressIndicator, 21);
        indexByViewId.put(R.id.refreshLayout, 22);
        indexByViewId.put(R.id.rvData, 23);
        indexByViewId.put(R.id.bottomBar, 24);
        indexByViewId.put(R.id.ivInputIcon, 25);
        indexByViewId.put(R.id.tvInputText, 26);
        indexByViewId.put(R.id.btnInputLike, 27);
        indexByViewId.put(R.id.btnInputComments, 28);
    }

    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public ArticleDetailBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The size 29 is one more than the highest slot, 28, so an id added to the table needs
        // this count raised too. Passing null means no included layouts are described.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 29, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must name the widget type at that id, e.g. bindings[28] is btnInputComments as a
        // MaterialButton, and a mismatch throws ClassCastException here.
        super(bindingComponent, rootView, ((com.google.android.material.appbar.AppBarLayout) bindings[1])
        , ((com.google.android.material.appbar.AppBarLayout) bindings[5])
        , ((com.google.android.material.button.MaterialButton) bindings[17])
        , ((com.google.android.material.button.MaterialButton) bindings[28])
        , ((com.google.android.material.button.MaterialButton) bindings[27])
        , ((com.google.android.material.button.MaterialButton) bindings[19])
        , ((androidx.appcompat.widget.AppCompatImageView) bindings[6])
        , ((com.jason.uikit.views.ScaleImageView) bindings[10])
        , ((android.widget.ImageView) bindings[25])
        , ((android.widget.LinearLayout) bindings[18])
        , ((android.widget.LinearLayout) bindings[20])
        , ((android.widget.LinearLayout) bindings[16])
        , ((com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22])
        , ((android.widget.LinearLayout) bindings[12])
        , ((androidx.recyclerview.widget.RecyclerView) bindings[23])
        , ((com.jason.downloader.views.ResourceView) bindings[13])
        , ((com.jason.uikit.views.StateLayout) bindings[3])
        , ((com.google.android.material.appbar.MaterialToolbar) bindings[2])
        , ((android.widget.TextView) bindings[14])
        , ((android.widget.TextView) bindings[15])
        , ((com.google.android.material.textview.MaterialTextView) bindings[8])
        , ((com.jason.downloader.views.EmotionTextView) bindings[26])
        , ((com.jason.uikit.views.MarqueeTextView) bindings[9])
        , ((com.google.android.material.textview.MaterialTextView) bindings[7])
        , ((com.google.android.material.textview.MaterialTextView) bindings[11])
        );
        // views
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slots 24, 4 and 21 go only into locals, so this binding offers no field for the bottom
        // bar, coordinator or progress indicator. The casts still fail if those ids carry another
        // widget type.
        com.google.android.material.bottomappbar.BottomAppBar bottomBar = ((com.google.android.material.bottomappbar.BottomAppBar) bindings[24]);
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinator = ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]);
        com.google.android.material.progressindicator.LinearProgressIndicator linearProgressIndicator = ((com.google.android.material.progressindicator.LinearProgressIndicator) bindings[21]);

        // Lets code that holds only the root view look up this binding through the data binding
        // tag.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has set dirtyFlags to -1, so it replaces that with 1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag under the lock is the whole pass and ends
            // the pending state.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never marks this binding dirty.
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind has ViewDataBinding schedule a pass
        // that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object  value) {
        boolean variableSet = true;
            // Returns true for any id and value but stores nothing, so setting a variable never
            // changes the views.
            return variableSet;
    }
}
