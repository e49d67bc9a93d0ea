/*
 * Holds typed references to the views of a comment-input layout and runs a binding cycle that has
 * no variables or expressions. The public constructor has mapBindings collect the views into a
 * 13-slot array. The private constructor passes the cast slots up to the parent class, tags the
 * root with this binding and calls invalidateAll. From then on, dirtyFlags alone records whether a
 * rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.views.EmotionEditText;
import com.mankson.reader.R;

public final class CommentInputBinding2 extends CommentInputBinding {

    /**
     * Gives each view id its slot number for mapBindings. Slot 0 is kept for the root
     * LinearLayout, so the ids take slots 1 to 12.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.ivInputIcon, 2);
        viewIds.put(R.id.ibClose, 3);
        viewIds.put(R.id.editComment, 4);
        viewIds.put(R.id.ibClearText, 5);
        viewIds.put(R.id.bottomBar, 6);
        viewIds.put(R.id.ibEmotions, 7);
        viewIds.put(R.id.tvChars, 8);
        viewIds.put(R.id.btnSend, 9);
        viewIds.put(R.id.emotionDivider, 10);
        viewIds.put(R.id.emotionLayout, 11);
        viewIds.put(R.id.rvEmotions, 12);
    }
    /**
     * This initializer runs only after the superclass constructor returns, so invalidateAll in the
     * constructor body then overwrites the -1 with 1.
     */
    public long dirtyFlags = -1;

    public CommentInputBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: the 12 mapped ids plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private CommentInputBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slots 6 and
        // 10 are collected but not passed on.
        super(bindingComponent, root, (MaterialButton) bindings[9], (LinearLayout) bindings[1], (EmotionEditText) bindings[4], (NestedScrollView) bindings[11], (ImageButton) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[7], (ImageView) bindings[2], (RecyclerView) bindings[12], (TextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending mark.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
