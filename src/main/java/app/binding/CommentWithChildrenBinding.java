/*
 * Binds a comment row that also holds a section of child comments. The public constructor walks
 * the inflated layout with mapBindings, which fills a 13-slot array with the root and twelve views
 * found by id. The private constructor then casts those slots into the base class's fields. No
 * data expressions are bound, so the dirty-flag methods only track whether a rebind was requested,
 * and executeBindings just clears that state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.ChildCommentsView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.MarqueeTextView;
import com.mankson.reader.R;

public final class CommentWithChildrenBinding extends CommentItemBaseBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings, leaving slot 0 for the layout
     * root.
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
        sViewsWithIds.put(R.id.tvUploaderLiked, 8);
        sViewsWithIds.put(R.id.childrenLayout, 9);
        sViewsWithIds.put(R.id.childrenHeader, 10);
        sViewsWithIds.put(R.id.childrenView, 11);
        sViewsWithIds.put(R.id.tvShowMoreChildren, 12);
    }

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 1, which is still non-zero.
     */
    public long dirtyFlags = -1L;

    public CommentWithChildrenBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // Size 13 covers slot 0 plus the highest mapped index, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CommentWithChildrenBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids, not the slot numbers: btnLike
        // from slot 7 comes first, and ivAvatar from slot 1 is fourth.
        super(
                bindingComponent,
                root,
                (MaterialButton) bindings[7],
                (LinearLayout) bindings[9],
                (ChildCommentsView) bindings[11],
                (AppCompatImageView) bindings[1],
                (EmotionTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4],
                (MarqueeTextView) bindings[2],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[3],
                (MaterialButton) bindings[8]
        );
        // Cast only for its type check; the view is not kept.
        ImageView childrenHeader = (ImageView) bindings[10];
        // The root layout is cast from slot 0 only so its tag can be cleared; the field keeps no
        // reference to it.
        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, which is where
        // the library looks when asked for a view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Runs under the same lock as hasPendingBindings and invalidateAll, so reads and writes of
        // dirtyFlags do not interleave.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the call reports true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported and nothing is marked
        // dirty.
        return false;
    }
}
