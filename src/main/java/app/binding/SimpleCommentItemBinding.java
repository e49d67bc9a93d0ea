/*
 * Binds a plain comment row to the seven view fields of CommentItemBaseBinding2. mapBindings
 * collects the root LinearLayout and seven views by id into an eight-slot array. The private
 * constructor casts them to the exact types the base constructor expects, so a view of another
 * type in the layout fails here with ClassCastException. No data expressions are bound, so the
 * remaining methods only keep dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.MarqueeTextView;
import com.mankson.reader.R;

public final class SimpleCommentItemBinding extends CommentItemBaseBinding2 {

    /**
     * Slots 1 to 7 follow layout order; ids absent from this map are not collected.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvUploader, 3);
        sViewsWithIds.put(R.id.tvDeviceName, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.btnLike, 7);
    }

    public long dirtyFlags = -1L;

    public SimpleCommentItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SimpleCommentItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Order matches the base constructor: btn_like (slot 7), iv_avatar (1), tv_content (5),
        // tv_date (6), tv_device_name (4), tv_nickname (2), tv_uploader (3).
        super(
                bindingComponent,
                root,
                (MaterialButton) bindings[7],
                (AppCompatImageView) bindings[1],
                (EmotionTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4],
                (MarqueeTextView) bindings[2],
                (MaterialTextView) bindings[3]
        );
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before this binding is stored under the dataBinding key.
        linearLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Queues the rebind pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
