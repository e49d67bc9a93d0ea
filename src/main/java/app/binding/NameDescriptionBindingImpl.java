/*
 * Binds a two-text layout that declares no variables. The constructor collects the two TextViews
 * by id into a 3-slot array and hands them to the base class. It then tags the root with this
 * binding and requests a first rebind. mDirtyFlags, read and written under this object's lock, is
 * the only thing the other methods change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class NameDescriptionBindingImpl extends NameDescriptionBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the ids here take 1 and 2 and the array below needs 3 slots.
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
  }

  public NameDescriptionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings puts each view whose id appears in the table at its mapped slot and leaves the
    // rest unmapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private NameDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // This tag is what the library reads to return this binding for the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Field initializers have already set the flag to all ones; this call sets it to 0x1 and
    // schedules executeBindings.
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
    synchronized(this) {
      // Any nonzero flag counts as pending, including the all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist for this layout, so the call stores nothing and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so clearing the flag completes the rebind.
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
