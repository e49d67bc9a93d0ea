/*
 * Holds final references to two views of one layout, an image button and a Material text view,
 * which a subclass finds in the inflated root and passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CommentItemBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton removeButton;

  @NonNull
  public final MaterialTextView comment;

  /**
   * Passing 0 to the base constructor means this binding watches no observable fields, so only an
   * explicit invalidate can schedule a rebind.
   */
  public CommentItemBinding2(Object _bindingComponent, @NonNull View _root,
      @NonNull AppCompatImageButton removeButton,
      @NonNull MaterialTextView comment) {
    super(_bindingComponent, _root, 0);
    this.removeButton = removeButton;
    this.comment = comment;
  }
}
