/*
 * Binds the request dialog layout, which has no data variables. The constructor collects the three
 * views by id into a 4-slot array and gives them to the base class in its parameter order. It then
 * tags the root and requests a first rebind. The remaining methods only set, test and clear
 * mDirtyFlags under this object's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class RequestDialogBindingImpl extends RequestDialogBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ibClose takes slot 1 and tvCancel slot 3, with slot 0 for the root, so the array needs 4
    // slots.
    sViewsWithIds.put(R.id.ibClose, 1);
    sViewsWithIds.put(R.id.btnRequest, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
  }

  public RequestDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Each view under root whose id appears in the table lands at its mapped slot, for example
    // btnRequest at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RequestDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] goes first because the base constructor takes the request button before the
    // close button in slot 1.
    super(bindingComponent, root
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.ImageButton) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The tag lets the library return this binding for the root view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The flag drops from all ones to 0x1 and the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // requestRebind() is called only after this block releases the monitor, so the lock is never held while it
    // runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The call ignores both arguments and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes a rebind; there are no expressions to evaluate.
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
