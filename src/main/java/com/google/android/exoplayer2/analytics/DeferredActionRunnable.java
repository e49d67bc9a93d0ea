package com.google.android.exoplayer2.analytics;

import android.app.Activity;

import com.jason.downloader.ui.activity.QrcodeScanActivity;

/**
 * Deferred task whose target type depends on kind: 0 a DefaultAnalyticsCollector, 1 the text field
 * helper, and any other value a QrcodeScanActivity, which gets finished.
 */
public final class DeferredActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.f((DefaultAnalyticsCollector) this.target);
                return;
            case 1:
                com.google.android.material.textfield.p_2 textField = (com.google.android.material.textfield.p_2) this.target;
                // Read once, so t and field j receive the same value.
                boolean isPopupShowing = textField.e.isPopupShowing();
                textField.t(isPopupShowing);
                textField.j = isPopupShowing;
                return;
            default:
                Activity activity = (QrcodeScanActivity) this.target;
                int index = QrcodeScanActivity.DEFAULT_INDEX;
                i6.Intrinsics.e(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
