/*
 * Raises the detail screen's app bar shadow once the bar scrolls away from its resting position
 * and removes it when the offset returns to zero.
 */
package app.ui.handlers;

import android.content.res.Resources;

import com.google.android.material.appbar.AppBarLayout;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.uikit_binding.BaseBindActivity;

import app.binding.ResourceDetailBinding;

public final class AppBarElevationListener implements AppBarLayout.OnOffsetChangedListener {
    public final ArticleDetailActivity activity;

    public AppBarElevationListener(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    /**
     * Elevation is 5dp rounded to pixels with the system display density: at density 2.75, 5 ×
     * 2.75 + 0.5 = 14.25, cast to 14. Any nonzero offset, in either direction, gets the shadow.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        BaseBindActivity baseActivity = this.activity;

        ((ResourceDetailBinding)baseActivity.getBinding()).appBarLayout.setElevation( verticalOffset == 0 ? 0.0F : (int)((float)5 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
    }
}
