/*
 * Keeps final references to the eight views of a list screen: an app bar and toolbar, a refresh
 * layout, a StateLayout, a RecyclerView and three buttons. A subclass finds these views in the
 * inflated root and passes them in. The base class is told to observe no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommunityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton categoryButton;

  @NonNull
  public final FloatingActionButton fabRelease;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order is fixed here and differs from the slot order a subclass uses, so each
   * argument must be matched to its declared type. Each one is stored unchanged in the field of
   * the same role.
   */
  public CommunityBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton categoryButton, @NonNull FloatingActionButton fabRelease,
      @NonNull ImageButton messageButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull MaterialToolbar toolbar) {
    // A local field count of 0 means no observable value is watched for this layout.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.categoryButton = categoryButton;
    this.fabRelease = fabRelease;
    this.messageButton = messageButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }
}
