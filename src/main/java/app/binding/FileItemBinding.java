/*
 * Data-binding class for a local video row. It keeps the row's five views as final fields, so code
 * that fills a row reaches each view directly instead of looking it up by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.RoundCornerImageView;

/**
 * Views of a local video item: cover, duration, date, name and size.
 */
public abstract class FileItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundCornerImageView cover;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    public FileItemBinding(Object bindingComponent, View root, RoundCornerImageView cover, TextView duration, TextView date, TextView name, TextView size) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so these views
        // change only when code sets them.
        super(bindingComponent, root, 0);
        this.cover = cover;
        this.duration = duration;
        this.date = date;
        this.name = name;
        this.size = size;
    }
}
