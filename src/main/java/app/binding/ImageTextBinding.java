/*
 * Holds final references to a ScaleImageView and a TextView from one layout, both supplied by a
 * subclass, and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.ScaleImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ScaleImageView imageView;

  @NonNull
  public final TextView label;

  /**
   * Arguments are stored as given; the base class receives a local field count of 0.
   */
  public ImageTextBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull ScaleImageView imageView, @NonNull TextView label) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.label = label;
  }
}
