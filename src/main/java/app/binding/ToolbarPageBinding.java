/*
 * Holds final references to an app bar, a RecyclerView, a StateLayout and a toolbar, passed in by
 * a subclass. The view types and constructor order are the same as in ToolbarListBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.StateLayout;

public abstract class ToolbarPageBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A subclass must pass the four views in this order; each is stored unchanged in its own field.
   */
  public ToolbarPageBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull MaterialToolbar toolbar) {
    // A local field count of 0 means the base class watches no observable values here.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }
}
