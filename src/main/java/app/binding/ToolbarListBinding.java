/*
 * Holds final references to a list screen's app bar, RecyclerView, StateLayout and toolbar, all
 * supplied by a subclass. The base class observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.StateLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments arrive in the order app bar, list, state layout, toolbar, which a subclass must
   * follow when reading its slots.
   */
  public ToolbarListBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull MaterialToolbar toolbar) {
    // The count of 0 means no observable value can trigger a rebind of this layout.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }
}
