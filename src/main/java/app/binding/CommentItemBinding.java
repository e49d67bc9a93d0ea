/*
 * Binds a comment row layout to typed view references with no data bound. The static table assigns
 * five view ids to slots 1 to 5, and the public constructor has mapBindings fill a six-entry
 * array. The private constructor casts those slots for EmotionItemBinding, tags the root with this
 * binding and marks it dirty, so one empty rebind pass runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

public final class CommentItemBinding extends EmotionItemBinding  {

    /**
     * Keyed by view id. Slot 0 has no entry and is left for the root, which the constructor casts
     * to LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray indexByViewId;

    static {
        indexByViewId = new android.util.SparseIntArray();
        indexByViewId.put(R.id.ivAvatar, 1);
        indexByViewId.put(R.id.tvNickname, 2);
        indexByViewId.put(R.id.tvDeviceName, 3);
        indexByViewId.put(R.id.tvContent, 4);
        indexByViewId.put(R.id.tvDate, 5);
    }

    public long dirtyFlags = -1L;
    /**
     * Constructor
     */
    public CommentItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, indexByViewId));
    }

    // Takes the views mapped once from the layout.
    private CommentItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The order follows the parent's parameters: slots 1, 4, 5, 3 and 2 give avatar, content,
        // date, device name and nickname. Each slot is cast to the widget type its id must have.
        super(bindingComponent, rootView, ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
        , ((com.jason.downloader.views.EmotionTextView) bindings[4])
        , ((com.google.android.material.textview.MaterialTextView) bindings[5])
        , ((com.google.android.material.textview.MaterialTextView) bindings[3])
        , ((com.jason.uikit.views.MarqueeTextView) bindings[2])
        );
        // views
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Lets code that holds only the root view find this binding.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object  value) {
        boolean variableSet = true;
            // Accepts any id and value without storing them.
            return variableSet;
    }
}
