/*
 * Keeps final references to five views of a refreshable list: a close button, a refresh layout, a
 * RecyclerView, a StateLayout and a MarqueeTextView. A subclass passes these views in, and no
 * observable fields are watched.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MarqueeTextView marqueeText;

  /**
   * The recyclerView argument is stored in the field rvComments, so readers of the binding use
   * that name. The other arguments keep their own names.
   */
  public RefreshListBinding2(Object _bindingComponent, @NonNull View _root,
      @NonNull ImageButton closeButton,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull MarqueeTextView marqueeText) {
    // 0 local fields means only an explicit invalidate schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.refreshLayout = refreshLayout;
    this.rvComments = recyclerView;
    this.stateLayout = stateLayout;
    this.marqueeText = marqueeText;
  }
}
