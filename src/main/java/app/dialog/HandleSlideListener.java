package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Marks the handle selected whenever the sheet is away from slide offset 0.
 */
public final class HandleSlideListener extends BottomSheetBehavior.c_2 {
    public final View handle;

    public HandleSlideListener(View handle) {
        this.handle = handle;
    }

    @Override
    public final void b(View ignored, float slideOffset) {
        // Only an offset of exactly 0.0 clears the selected state.
        this.handle.setSelected(!(slideOffset == 0.0f));
    }

    @Override
    public final void c(int newState, View ignored) {
    }
}
