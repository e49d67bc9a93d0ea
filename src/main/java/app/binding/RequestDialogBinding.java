/*
 * Keeps final references to three views of a request dialog: a Material button, an image button
 * and a Material text view. A subclass finds them in the inflated root and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RequestDialogBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton requestButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialTextView cancelText;

  /**
   * The arguments are stored unchanged, in the order a subclass must pass them: request button,
   * close button, then cancel text.
   */
  public RequestDialogBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull MaterialButton requestButton,
      @NonNull ImageButton closeButton, @NonNull MaterialTextView cancelText) {
    // No observable fields are tracked, as the count of 0 shows.
    super(_bindingComponent, _root, 0);
    this.requestButton = requestButton;
    this.closeButton = closeButton;
    this.cancelText = cancelText;
  }
}
