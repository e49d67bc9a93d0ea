/*
 * Binds a layout whose root is a RelativeLayout, passing only its FrameLayout up to the base
 * class. The icon and the logo layout are found and cast but not kept. There are no variables, so
 * mDirtyFlags under this object's lock is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class LogoBindingImpl extends FrameBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.flContainer, 2);
    // logo_layout takes slot 3, the highest, so the array needs 4 slots counting the root at 0.
    sViewsWithIds.put(R.id.logo_layout, 3);
  }

  public LogoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private LogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the container in slot 2 reaches the base constructor; flContainer maps to 2 in the
    // table above.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[2]);
    // the icon and logo views are not kept, but their types are still checked
    android.widget.ImageView icon = (android.widget.ImageView) bindings[1];
    android.widget.LinearLayout logoLayout = (android.widget.LinearLayout) bindings[3];
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // With this tag the library can return this binding when given the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind never runs while holding the
    // monitor.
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
    // Every variable id is accepted and ignored, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // A rebind does no view work; it only marks the binding as up to date.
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
