/*
 * Abstract binding for a download dialog layout holding three buttons, a file-name editor, size
 * and URL texts, a close button and a StateLayout. NewDownloadFavoriteBinding maps these views
 * from its layout and hands them to the constructor in one call, after which the public final
 * fields never change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUrlDownloadBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton addFavoriteButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton previewButton;

  @NonNull
  public final com.jason.uikit.views.DeletableEditText fileNameEdit;

  @NonNull
  public final android.widget.LinearLayout fileSizeLayout;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final com.jason.uikit.views.StateLayout stateLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView fileSizeText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView fileUrlText;

  /**
   * Parameters are taken by position; the three MaterialButton arguments and the two
   * MaterialTextView arguments share types, so a swapped order still compiles and silently binds
   * the wrong view.
   */
  public BaseUrlDownloadBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton addFavoriteButton,
      com.google.android.material.button.MaterialButton confirmButton,
      com.google.android.material.button.MaterialButton previewButton,
      com.jason.uikit.views.DeletableEditText fileNameEdit,
      android.widget.LinearLayout fileSizeLayout, android.widget.ImageButton closeButton,
      com.jason.uikit.views.StateLayout stateLayout,
      com.google.android.material.textview.MaterialTextView fileSizeText,
      com.google.android.material.textview.MaterialTextView fileUrlText) {
    // Zero observed fields: this binding only exposes views and registers no listeners for data
    // changes.
    super(_bindingComponent, _root, 0);
    this.addFavoriteButton = addFavoriteButton;
    this.confirmButton = confirmButton;
    this.previewButton = previewButton;
    this.fileNameEdit = fileNameEdit;
    this.fileSizeLayout = fileSizeLayout;
    this.closeButton = closeButton;
    this.stateLayout = stateLayout;
    this.fileSizeText = fileSizeText;
    this.fileUrlText = fileUrlText;
  }
}
