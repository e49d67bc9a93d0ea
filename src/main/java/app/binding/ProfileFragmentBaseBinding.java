/*
 * Holds typed references to the profile screen's app bar, toolbar, scroll view, header, avatar,
 * SetView and two buttons. The constructor copies each argument into its final field and binds no
 * data. A subclass must supply the views in the parameter order shown.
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
import com.jason.uikit.views.set.SetView;

public abstract class ProfileFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton btnOther;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final LinearLayout headView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SetView setView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * btn_sign is the sign-in/out button and btn_other the other toolbar action (redeem).
     * Parameter order differs from field declaration order.
     */
    public ProfileFragmentBaseBinding(
            Object _bindingComponent,
            View _root,

            AppBarLayout app_bar_layout,
            MaterialButton btn_sign,
            MaterialButton btn_other,
            LinearLayout head_view,
            ImageView iv_avatar,
            NestedScrollView scroll_view,
            SetView set_view,
            MaterialToolbar toolbar) {
        // Zero observed local fields, so nothing here listens for data changes.
        super(_bindingComponent, _root, 0);
        appBarLayout = app_bar_layout;
        // Assignment goes by parameter name, so swapping the two MaterialButton arguments at a
        // call site still compiles but puts each button in the other's field.
        btnSign = btn_sign;
        btnOther = btn_other;
        headView = head_view;
        ivAvatar = iv_avatar;
        scrollView = scroll_view;
        setView = set_view;
        this.toolbar = toolbar;
    }
}
