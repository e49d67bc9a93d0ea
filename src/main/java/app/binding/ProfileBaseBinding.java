/*
 * Abstract holder for six view references of a profile layout, each kept in a final non-null field
 * that the subclass constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jason.uikit.views.RoundImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAlbum;

  @NonNull
  public final MaterialButton btnWebAddress;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  public ProfileBaseBinding(Object _bindingComponent, View _root,
      MaterialButton btnAlbum, MaterialButton btnWebAddress, RoundImageView ivAvatar,
      ImageView ivHandler, TextView tvDescription, TextView tvName) {
    // The 0 is the count of observable fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    // Views are passed by position. tvDescription and tvName are adjacent TextView parameters, so
    // swapping them would still compile but would exchange the two fields.
    this.btnAlbum = btnAlbum;
    this.btnWebAddress = btnWebAddress;
    this.ivAvatar = ivAvatar;
    this.ivHandler = ivHandler;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }
}
