/*
 * Binds a toolbar-and-list layout that declares no variables. The constructor has mapBindings sort
 * views into a 5-slot array by id and passes four of them up in the base class's order. It then
 * tags the root and requests a first rebind. After that, the binding only tracks whether a rebind
 * is pending through mDirtyFlags under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class ToolbarListBindingImpl extends ToolbarListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.stateLayout, 3);
    // rvData takes slot 4, the highest, so with the root at 0 the array needs 5 slots.
    sViewsWithIds.put(R.id.rvData, 4);
  }

  public ToolbarListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Views whose ids appear in the table are placed at their mapped slots; for example toolbar
    // lands at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is read second because the base constructor takes the list right after the app bar.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.jason.uikit.views.StateLayout) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // This tag is how the library finds this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The all-ones initial flag becomes 0x1 and the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, so scheduling never holds the monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables to set, every call is ignored and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // A rebind here only resets the flag, so hasPendingBindings becomes false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
