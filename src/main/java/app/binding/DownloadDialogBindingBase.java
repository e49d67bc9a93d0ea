/*
 * Keeps nine download dialog views as public final fields, supplied by a subclass after it maps
 * them. Two parameters are stored under different names: btnDownload becomes btnUpdate, and
 * indicator becomes progressIndicator. Code reading the fields must use the field names, not the
 * parameter names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnUpdate;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnWebDownload;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.LinearLayout llDownloadIndicator;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFileSize;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvVersionDescription;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvVersionName;

    public DownloadDialogBindingBase(Object bindingComponent, View root, com.google.android.material.button.MaterialButton btnCancel, com.google.android.material.button.MaterialButton btnDownload, com.google.android.material.button.MaterialButton btnWebDownload, android.widget.ImageButton ibClose, com.google.android.material.progressindicator.LinearProgressIndicator indicator, android.widget.LinearLayout llDownloadIndicator, com.google.android.material.textview.MaterialTextView tvFileSize, com.google.android.material.textview.MaterialTextView tvVersionDescription, com.google.android.material.textview.MaterialTextView tvVersionName) {
        // A local field count of 0 registers no observables with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        // Stores the btnDownload parameter in btnUpdate; the class has no field called
        // btnDownload.
        this.btnUpdate = btnDownload;
        this.btnWebDownload = btnWebDownload;
        this.ibClose = ibClose;
        // Stores the indicator parameter under the field name progressIndicator.
        this.progressIndicator = indicator;
        this.llDownloadIndicator = llDownloadIndicator;
        this.tvFileSize = tvFileSize;
        this.tvVersionDescription = tvVersionDescription;
        this.tvVersionName = tvVersionName;
    }
}
