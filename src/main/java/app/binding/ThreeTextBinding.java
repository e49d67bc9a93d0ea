/*
 * Holds three text views as public final fields, assigned once in parameter order from the
 * constructor, with no observable fields tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    /**
     * Constructor
     */
    public ThreeTextBinding(Object bindingComponent, View rootView, android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        ) {
        // 0 local observable fields; a subclass passes the views in the order first, second,
        // third.
        super(bindingComponent, rootView, 0);
        // views
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
