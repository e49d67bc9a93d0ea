/*
 * Abstract binding for a layout with a ProgressBar and three TextViews; TitleProgressBinding
 * supplies them from the tvTitle, tvSubtitle and tvEndText ids.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressTextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position, not type, so swapping the three TextView arguments still
   * compiles but binds the wrong views.
   */
  public BaseProgressTextBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TextView endText,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.endText = endText;
    this.subtitle = subtitle;
    this.title = title;
  }
}
