/*
 * Ties the dim overlay of WebViewActivity to the links sheet: it fades with the slide offset and
 * shows when the sheet is fully open; on collapse or hide a ViewActionRunnable is posted to the UI
 * thread.
 */
package com.jason.downloader.ui.activity;

import android.view.View;

import com.google.android.exoplayer2.video.spherical.ViewActionRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nmmedit.protect.NativeUtil;

public final class WebViewBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WebViewActivity activity;

    static {
        NativeUtil.classesInit0(12);
    }

    public WebViewBottomSheetCallback(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    // The page dims as the list of found links is pulled up.
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        View dimView = activity.getBinding().dimView;
        // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded); only positive ones
        // show the overlay, e.g. 0.4 gives alpha 0.4.
        dimView.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
        dimView.setAlpha(Math.max(0f, slideOffset));
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.getBinding().dimView.setVisibility(View.VISIBLE);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.runOnUiThread(new ViewActionRunnable(1, activity));
        }
    }
}
