/*
 * Holds final, typed references to six views of the main app bar layout: the app bar, the toolbar,
 * a scroll view, an image view, a SetView and a version text. The matching subclass casts them and
 * passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jason.uikit.views.set.SetView;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class MainAppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    
    @NonNull
    public final ImageView qrCodeView;
    
    @NonNull
    public final NestedScrollView scrollView;
    
    @NonNull
    public final SetView setView;
    
    @NonNull
    public final MaterialToolbar toolbar;
    
    @NonNull
    public final TextView versionText;

    /**
     * Assigns each argument to the field of the same name. The 0 given to the superclass means
     * there are no observed fields.
     */
    public MainAppBarBinding(
            Object _bindingComponent, View _root, AppBarLayout appBarLayout, ImageView qrCodeView, NestedScrollView scrollView, SetView setView, MaterialToolbar toolbar, TextView versionText) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.qrCodeView = qrCodeView;
        this.scrollView = scrollView;
        this.setView = setView;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }
}
