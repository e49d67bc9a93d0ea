/*
 * Binds a comment row layout that has no data variables. The constructor collects the row's views
 * into an array by id, hands them to the base class, tags the root with this binding and schedules
 * a first pass. mDirtyFlags, guarded by this object's monitor, is the only state: invalidateAll
 * sets it, executeBindings clears it, and nothing writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class CommentItemBindingImpl extends CommentItemBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the two
    // ids take 1 and 2.
    sViewsWithIds.put(R.id.tvComment, 1);
    sViewsWithIds.put(R.id.ibRemove, 2);
  }

  public CommentItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array has 3 slots, the root plus the two ids above; for example the ibRemove button
    // lands in bindings[2].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the base constructor's order, not in slot order: bindings[2] becomes
    // removeButton and bindings[1] becomes comment, and a view of another type throws
    // ClassCastException here.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Storing this binding under the dataBinding tag lets the library find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // mDirtyFlags starts with every bit set, but field initializers run before this body, so this
    // call lowers it to 0x1 before construction returns.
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
    // This reports true whenever the flag is nonzero, including the 0x1 set by invalidateAll,
    // until executeBindings() sets it to 0.
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
