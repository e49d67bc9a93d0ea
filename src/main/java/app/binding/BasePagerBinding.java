/*
 * Abstract binding holding a ProgressBar and a ViewPager2, set once by a subclass constructor such
 * as PagerBinding after it maps the layout's views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BasePagerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public BasePagerBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, ViewPager2 viewPager) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so no field listeners are
    // created.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }
}
