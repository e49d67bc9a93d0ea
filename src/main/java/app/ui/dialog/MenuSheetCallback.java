/*
 * Bottom-sheet callback that marks the handle view as selected whenever the slide offset is not
 * exactly 0; it ignores state changes.
 */
package app.ui.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MenuSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View handlerView;

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Deselected only at an offset of exactly 0.
        handlerView.setSelected(slideOffset != 0f);
    }

    public MenuSheetCallback(View view) {
        handlerView = view;
    }
}
