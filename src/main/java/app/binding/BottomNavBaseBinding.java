/*
 * Holds a bottom navigation bar and a ViewPager2 as final fields, each filled once from a view
 * that a subclass finds and passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBaseBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ViewPager2 viewPager;

    public BottomNavBaseBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigationView, ViewPager2 viewPager) {
        // Zero local fields: the binding observes no data objects.
        super(bindingComponent, root, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.viewPager = viewPager;
    }

}
