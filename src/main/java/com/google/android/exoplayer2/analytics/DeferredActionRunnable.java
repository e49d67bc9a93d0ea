/*
 * Runs one of three deferred actions on the stored target, picked by kind: releasing an analytics
 * collector, syncing a dropdown's end icon with its popup state, or finishing a QR scan activity.
 * The target must match the kind's type, or run throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import com.jason.downloader.ui.activity.QrcodeScanActivity;

public final class DeferredActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Any kind other than 0 or 1 finishes the activity, so an unknown code is treated as the
        // finish action.
        switch (this.kind) {
            case 0:
                ((DefaultAnalyticsCollector) this.target).releaseInternal();
                return;
            case 1:
                com.google.android.material.textfield.DropdownMenuEndIconDelegate textField = (com.google.android.material.textfield.DropdownMenuEndIconDelegate) this.target;
                // Read once, so setEndIconChecked and dropdownPopupDirty receive the same value.
                boolean isPopupShowing = textField.autoCompleteTextView.isPopupShowing();
                textField.setEndIconChecked(isPopupShowing);
                textField.dropdownPopupDirty = isPopupShowing;
                return;
            default:
                Activity activity = (QrcodeScanActivity) this.target;
                int index = QrcodeScanActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
