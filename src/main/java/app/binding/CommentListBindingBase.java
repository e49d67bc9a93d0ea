/*
 * Holds the five comment list views that a subclass takes from its mapped array. They are public
 * final fields, assigned once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentListBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivInputIcon;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    @NonNull
    public final com.jason.downloader.views.EmotionTextView tvInputText;

    public CommentListBindingBase(Object bindingComponent, View root, android.widget.ImageView ivInputIcon, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvData, com.jason.uikit.views.StateLayout stateLayout, com.jason.downloader.views.EmotionTextView tvInputText) {
        // Passes a local field count of 0 to ViewDataBinding, so no observable slot is set aside
        // for change tracking.
        super(bindingComponent, root, 0);
        this.ivInputIcon = ivInputIcon;
        this.refreshLayout = refreshLayout;
        this.rvData = rvData;
        this.stateLayout = stateLayout;
        this.tvInputText = tvInputText;
    }
}
