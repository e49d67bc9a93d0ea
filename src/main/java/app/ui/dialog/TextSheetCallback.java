/*
 * Bottom-sheet callback for BottomTextDialog's handle: the handle is selected whenever the slide
 * offset differs from 0, and state changes are ignored.
 */
package app.ui.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TextSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View handlerView;

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Only an offset of exactly 0 clears the selected state.
        handlerView.setSelected(slideOffset != 0.0f);
    }

    public TextSheetCallback(View view) {
        handlerView = view;
    }
}
