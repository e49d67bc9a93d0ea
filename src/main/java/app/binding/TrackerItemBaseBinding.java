/*
 * Holds the two text views of a tracker row, status and tracker. The constructor stores what a
 * subclass passes, observes 0 local fields and binds no data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TrackerItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView tvStatus;

    @NonNull
    public final MaterialTextView tvTracker;

    public TrackerItemBaseBinding(
            Object _bindingComponent,
            View _root,

            MaterialTextView tv_status,
            MaterialTextView tv_tracker) {
        super(_bindingComponent, _root, 0);
        tvStatus = tv_status;
        tvTracker = tv_tracker;
    }
}
