/*
 * Holds the tab layout, toolbar and ViewPager2 of a tabbed screen as final, typed fields set by a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class TabsToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final MaterialToolbar toolbar;
    
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the three views as given. The 0 passed up declares no observed fields.
     */
    public TabsToolbarBinding(
            Object _bindingComponent, View _root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
