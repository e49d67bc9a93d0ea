/*
 * Holds ten views for a download progress layout as public final fields, each assigned once from
 * the constructor argument of the same name. It registers no observable fields, and nothing here
 * sets text, icons or progress. Any values those views show are written by code outside this
 * class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPrimary;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSecondary;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSize;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSpeed;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProgress;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvStatus;

    /**
     * Parameters come in field order: two buttons, the progress indicator, the icon, then six text
     * views. Several parameters share a type, so passing two of them swapped still compiles and
     * silently puts a view in the wrong field.
     */
    public DownloadProgressBindingBase(Object bindingComponent, View root, com.google.android.material.button.MaterialButton btnPrimary, com.google.android.material.button.MaterialButton btnSecondary, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator, android.widget.ImageView ivIcon, com.google.android.material.textview.MaterialTextView tvTitle, com.google.android.material.textview.MaterialTextView tvSubtitle, com.google.android.material.textview.MaterialTextView tvSize, com.google.android.material.textview.MaterialTextView tvSpeed, com.google.android.material.textview.MaterialTextView tvProgress, com.google.android.material.textview.MaterialTextView tvStatus) {
        // 0 local fields, so ViewDataBinding tracks no observables for this binding.
        super(bindingComponent, root, 0);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.progressIndicator = progressIndicator;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }
}
