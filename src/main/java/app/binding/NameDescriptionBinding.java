/*
 * Holds final references to two TextViews of one layout, supplied by a subclass, with no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NameDescriptionBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Both arguments are stored as given; the base class is told there are 0 local fields to watch.
   */
  public NameDescriptionBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull TextView nameText, @NonNull TextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
