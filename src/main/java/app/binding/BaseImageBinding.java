/*
 * Abstract binding that stores the one ImageView its subclass finds in the inflated layout,
 * passing 0 observed fields so no data fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public BaseImageBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
