/*
 * Binds a post row layout that declares no data variables. The constructor has mapBindings place
 * the twelve id'd views into a 13-slot array, passes them to the base class in its parameter
 * order, tags the root and requests a first rebind. After that the binding only tracks whether a
 * rebind is pending. mDirtyFlags, guarded by this object's monitor, is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class PostItemBindingImpl extends PostItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 12 in listed order, from ivAvatar to btnComments; slot 0 is the root.
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.tvNickname, 2);
    sViewsWithIds.put(R.id.tvSticky, 3);
    sViewsWithIds.put(R.id.tvDeviceName, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.ivCover, 6);
    sViewsWithIds.put(R.id.tvSummary, 7);
    sViewsWithIds.put(R.id.resourceLayout, 8);
    sViewsWithIds.put(R.id.rvResource, 9);
    sViewsWithIds.put(R.id.tvDate, 10);
    sViewsWithIds.put(R.id.btnLike, 11);
    sViewsWithIds.put(R.id.btnComments, 12);
  }

  public PostItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 13 slots are the 12 ids plus the root; a new id in the table needs this count raised to
    // match.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read to fit the base parameters, not in sequence. For example, bindings[12] is
    // btnComments, bindings[1] the avatar and bindings[7] the summary. A view whose type differs
    // from its cast throws ClassCastException.
    super(bindingComponent, root
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.jason.uikit.views.ScaleImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (com.jason.downloader.views.ResourceView) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.jason.uikit.views.MarqueeTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.jason.downloader.views.EmotionTextView) bindings[7]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Under the dataBinding tag the library can hand back this binding from the row's root view,
    // for example when a row view is reused.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind defers the work, so the views are not touched inside this method.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reading under the lock makes a flag written on another thread visible here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored, since the layout has none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is the whole rebind; no view is updated here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed, so no change can mark the binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
