/*
 * Abstract holder for the views of a list screen: an AppBarLayout, a MaterialToolbar, a
 * StateLayout, a SmartRefreshLayout, a RecyclerView and a FloatingActionButton. Each is kept in a
 * final field that the subclass constructor sets once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAddFavorite;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public RefreshListBaseBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, FloatingActionButton fabAddFavorite,
      SmartRefreshLayout refreshLayout, RecyclerView rvData, StateLayout stateLayout,
      MaterialToolbar toolbar) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    // Fields are assigned in parameter order, so a subclass must pass the views in exactly this
    // order.
    this.appBarLayout = appBarLayout;
    this.fabAddFavorite = fabAddFavorite;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }
}
