/*
 * Binds a screen layout with no data variables to its eight named views. The constructor has
 * mapBindings walk the hierarchy into a 9-slot array and passes the typed views up in the base
 * class's order. It then tags the root with this binding and requests a first rebind. mDirtyFlags
 * under this object's lock is the only state; invalidateAll sets it and executeBindings clears it,
 * with no view writes between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class CommunityBindingImpl extends CommunityBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 through 8 in listed order; index 0 stays for the root, which is why the
    // array below has 9 slots.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ibMessage, 3);
    sViewsWithIds.put(R.id.btnCategory, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.stateLayout, 6);
    sViewsWithIds.put(R.id.rvCommunity, 7);
    sViewsWithIds.put(R.id.fabReleaseCommunity, 8);
  }

  public CommunityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a 9-element array, placing each view whose id is in the table at its
    // mapped slot; for example rvCommunity goes to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private CommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of sequence to fit the base parameters: bindings[1] is the app bar,
    // bindings[4] the category button, bindings[8] the floating button. A view of another type
    // throws ClassCastException.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (android.widget.ImageButton) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.jason.uikit.views.StateLayout) bindings[6]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // The tag lets the library return this same binding when asked for the binding of the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers the work, so executeBindings runs later rather than inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read is taken under the same lock as the writes, so a flag set on another thread is
      // seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is the whole rebind, since no variable or observable value feeds any view.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
