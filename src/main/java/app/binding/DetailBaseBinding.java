/*
 * Holds the views of a detail screen as final fields, set once in the constructor from views that
 * a subclass supplies. These include the app bar, toolbar, scroll view, image, action button, set
 * view and two title texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jason.uikit.views.MarqueeTextView;
import com.jason.uikit.views.set.SetView;

public abstract class DetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SetView setView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tvAccount;

    @NonNull
    public final MarqueeTextView marqueeTitle;

    /**
     * The nine views arrive by position, and the parameters named coverImage and titleText fill
     * ivAvatar and tvAccount, so callers must follow parameter order, not field names.
     */
    public DetailBaseBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, MaterialButton actionButton, LinearLayout container, ImageView coverImage, NestedScrollView scrollView, SetView setView, MaterialToolbar toolbar, MaterialTextView titleText, MarqueeTextView marqueeTitle) {
        // Zero tracked local fields, so nothing in this class observes data.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.container = container;
        this.ivAvatar = coverImage;
        this.scrollView = scrollView;
        this.setView = setView;
        this.toolbar = toolbar;
        this.tvAccount = titleText;
        this.marqueeTitle = marqueeTitle;
    }

}
