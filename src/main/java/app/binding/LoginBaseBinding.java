/*
 * Abstract holder for the views of a login form, each stored once in a final field by the subclass
 * constructor. Passing 0 to ViewDataBinding means no observable fields are tracked, so subclasses
 * need no field listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jason.uikit.views.DeletableEditText;

public abstract class LoginBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final DeletableEditText editAccount;

  @NonNull
  public final DeletableEditText editPassword;

  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageButton ibClose;

  public LoginBaseBinding(Object _bindingComponent, View _root,
      MaterialButton btnLogin, MaterialButton btnRegister, DeletableEditText editAccount,
      DeletableEditText editPassword, LinearLayout floatView, ImageButton ibClose) {
    super(_bindingComponent, _root, 0);
    // The btnLogin argument is stored in the field named loginButton, so subclasses must pass the
    // login button first.
    this.loginButton = btnLogin;
    this.btnRegister = btnRegister;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.floatView = floatView;
    this.ibClose = ibClose;
  }
}
