/*
 * Holds the views of an edit screen as public final fields: text inputs, a cover image, a resource
 * view and action buttons. A subclass fills them by passing mapped views to this constructor. Each
 * of the twelve arguments is copied into one field, and no observable field is tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditDetailBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNegative;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPositive;
    @NonNull
    public final com.google.android.material.card.MaterialCardView ibRefresh;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etBody;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTitle;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.jason.downloader.views.ResourceView resourceView;
    @NonNull
    public final com.jason.uikit.views.ScaleImageView ivCover;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    /**
     * Constructor
     */
    public EditDetailBinding(Object bindingComponent, View rootView, com.google.android.material.button.MaterialButton btnNegative
        , com.google.android.material.button.MaterialButton btnPositive
        , com.google.android.material.textfield.TextInputEditText etTitle
        , com.google.android.material.textfield.TextInputEditText etBody
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , com.google.android.material.card.MaterialCardView cardView
        , com.jason.uikit.views.ScaleImageView ivCover
        , android.widget.ProgressBar progressBar
        , com.jason.downloader.views.ResourceView resourceView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.textview.MaterialTextView tvTitle
        , android.widget.LinearLayout llContainer
        ) {
        // 0 local observable fields, so ViewDataBinding keeps no field listeners for this binding.
        super(bindingComponent, rootView, 0);
        // views
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        // Assignments follow parameter order, not declaration order. Because every field is final,
        // each must be set exactly once here or the class does not compile.
        this.etTitle = etTitle;
        this.etBody = etBody;
        this.fabAdd = fabAdd;
        // The cardView argument is stored as ibRefresh, typed MaterialCardView, and callers use
        // the field name.
        this.ibRefresh = cardView;
        this.ivCover = ivCover;
        this.progressBar = progressBar;
        this.resourceView = resourceView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        // llContainer comes last in the parameter list, so a subclass must pass the LinearLayout
        // after tvTitle.
        this.llContainer = llContainer;
    }
}
