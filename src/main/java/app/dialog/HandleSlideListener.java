/*
 * Toggles the selected state of a handle view as a bottom sheet slides. The handle is selected
 * while sliding and cleared at offset 0.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HandleSlideListener extends BottomSheetBehavior.BottomSheetCallback {
    public final View handle;

    public HandleSlideListener(View handle) {
        this.handle = handle;
    }

    @Override
    public final void onSlide(View ignored, float slideOffset) {
        // Only an offset of exactly 0 clears the selection. Any partial slide keeps it set.
        this.handle.setSelected(!(slideOffset == 0.0f));
    }

    @Override
    public final void onStateChanged(View ignored, int newState) {
    }
}
