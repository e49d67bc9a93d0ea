/*
 * Binds the login dialog layout, which declares no data variables. The constructor has mapBindings
 * sort views into 7 slots by id, then passes them to the base class in its own order. It then tags
 * the root and requests a first rebind. The rest only tracks whether a rebind is pending, through
 * mDirtyFlags under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class LoginDialogBindingImpl extends LoginDialogBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // floatView takes slot 1 and btnCancel slot 6; slot 0 is reserved for the root, so six ids
    // need an array of 7.
    sViewsWithIds.put(R.id.floatView, 1);
    sViewsWithIds.put(R.id.ibClose, 2);
    sViewsWithIds.put(R.id.editAccount, 3);
    sViewsWithIds.put(R.id.editPassword, 4);
    sViewsWithIds.put(R.id.btnRegister, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
  }

  public LoginDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Each view found under root whose id is in the table is put at its mapped slot, for example
    // editPassword at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered for the base parameters: bindings[6] is the cancel button and
    // bindings[5] the register button, so editing the table means updating these indexes too.
    super(bindingComponent, root
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.jason.uikit.views.DeletableEditText) bindings[3]
        , (com.jason.uikit.views.DeletableEditText) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding under the dataBinding id lets it be looked up from the
    // view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is requested only after the lock is released.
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
    // The layout has no variables, so every id and value is ignored, yet true is still returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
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
