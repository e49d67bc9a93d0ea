/*
 * Holds a progress bar and seven text views as final fields, set once from views that a subclass
 * passes in. The text views cover name, type, rate, date, size, status and path.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView typeText;

    @NonNull
    public final MaterialTextView rateText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView sizeText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView pathText;

    /**
     * The seven text views share one type, so they are matched only by position. Passing sizeText
     * where dateText belongs still compiles and stores the view in the wrong field.
     */
    public ProgressTextBaseBinding(Object bindingComponent, View root, ProgressBar progressBar, MaterialTextView nameText, MaterialTextView typeText, MaterialTextView rateText, MaterialTextView dateText, MaterialTextView sizeText, MaterialTextView statusText, MaterialTextView pathText) {
        // No local fields are tracked.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.typeText = typeText;
        this.rateText = rateText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.pathText = pathText;
    }

}
