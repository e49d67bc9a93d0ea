/*
 * Holds the app bar, settings list and toolbar of a settings screen, each stored as passed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.set.SetView;

public abstract class SetLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SetView settingsList;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * The SetView argument is stored in settingsList. 0 local fields are passed, so no data
     * objects are observed.
     */
    public SetLayoutBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, SetView setView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.settingsList = setView;
        this.toolbar = toolbar;
    }
}
