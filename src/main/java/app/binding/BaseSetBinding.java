/*
 * Abstract binding holding a single SetView, which SetBinding finds by the setView id and passes
 * in, with no observable fields tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jason.uikit.views.set.SetView;

public abstract class BaseSetBinding extends ViewDataBinding {
  @NonNull
  public final SetView setView;

  public BaseSetBinding(Object _bindingComponent, View _root, SetView setView) {
    super(_bindingComponent, _root, 0);
    this.setView = setView;
  }
}
