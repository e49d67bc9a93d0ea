package app.dialog;

import android.view.View;

import app.binding.RequestDialogBinding;
import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.ViewClickRouter;

import com.mankson.reader.R;

import i6.Intrinsics;

import ui.binding.BaseBindingView;

/**
 * Bottom-sheet style dialog with close, request and cancel-text clicks.
 */
public final class BatteryOptimizationDialog extends BaseBindingView<RequestDialogBinding> {
    public static final int DEFAULT_TYPE = 0;

    public BatteryOptimizationDialog() {
        super((int) R.layout.layout_battery_optimization_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.e(view, "view");
        super.onContentViewCreated(view);
        // The same two behavior lines, H and then n(3), also appear in ResourceConfirmDialog and
        // TorrentResourceDialog.
        getBehavior().H = true;
        getBehavior().n(3);
        ((RequestDialogBinding) getBinding()).closeButton.setOnClickListener(new SwitchClickListener(6, this));
        ((RequestDialogBinding) getBinding()).requestButton.setOnClickListener(new com.google.android.material.textfield.j_2(5, this));
        ((RequestDialogBinding) getBinding()).cancelText.setOnClickListener(new ViewClickRouter(1, this));
    }
}
