/*
 * Keeps final references to the six views of a login dialog: two Material buttons, two
 * DeletableEditText inputs, a LinearLayout and an image button. A subclass finds them in the
 * inflated root and passes them in, and no observable fields are watched.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jason.uikit.views.DeletableEditText;

public abstract class LoginDialogBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final DeletableEditText accountInput;

  @NonNull
  public final DeletableEditText passwordInput;

  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The parameter order here, buttons first and the container and close button last, is what a
   * subclass must follow when it reads its slots. It is unrelated to the id order in the layout.
   */
  public LoginDialogBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton registerButton, @NonNull DeletableEditText accountInput,
      @NonNull DeletableEditText passwordInput, @NonNull LinearLayout floatView,
      @NonNull ImageButton closeButton) {
    // A local field count of 0 means changes to observable values never trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.registerButton = registerButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.floatView = floatView;
    this.closeButton = closeButton;
  }
}
