/*
 * Abstract holder for a FloatingActionButton, a RecyclerView and a StateLayout, each set once by
 * the subclass constructor, with no observable fields tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jason.uikit.views.StateLayout;

public abstract class SeedListBaseBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView rvSeeds;

  @NonNull
  public final StateLayout stateLayout;

  public SeedListBaseBinding(Object _bindingComponent, View _root,
      FloatingActionButton fabAdd, RecyclerView rvSeeds, StateLayout stateLayout) {
    super(_bindingComponent, _root, 0);
    // The fabAdd argument is stored as addButton.
    this.addButton = fabAdd;
    this.rvSeeds = rvSeeds;
    this.stateLayout = stateLayout;
  }
}
