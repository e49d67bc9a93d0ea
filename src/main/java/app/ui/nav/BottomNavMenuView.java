/*
 * Item view for a bottom navigation bar that overrides only two resource lookups, returning a
 * dimension for the item's default margin and a layout for the item. It otherwise behaves as its
 * superclass.
 */
package app.ui.nav;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.mankson.reader.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavMenuView extends com.google.android.material.navigation.NavigationBarItemView {
    public BottomNavMenuView(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
