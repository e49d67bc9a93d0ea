package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public TextOnlyBinding(
            Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
