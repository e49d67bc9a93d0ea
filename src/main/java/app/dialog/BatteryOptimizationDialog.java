/*
 * Dialog asking the user to exempt the app from battery optimization. The request button opens the
 * system ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS screen for this app's package and dismisses.
 * The close button and the cancel text both route through ViewClickRouter case 1.
 */
package app.dialog;

import android.view.View;

import app.binding.RequestDialogBinding;
import app.ui.handlers.ViewClickRouter;

import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.BaseBindingView;

public final class BatteryOptimizationDialog extends BaseBindingView<RequestDialogBinding> {
    public static final int DEFAULT_TYPE = 0;

    public BatteryOptimizationDialog() {
        super((int) R.layout.layout_battery_optimization_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        // The same two behavior calls, setSkipCollapsed and setState(3), appear in ResourceConfirmDialog and
        // TorrentResourceDialog.
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        ((RequestDialogBinding) getBinding()).closeButton.setOnClickListener(new ViewClickRouter(1, this));
        ((RequestDialogBinding) getBinding()).requestButton.setOnClickListener(v -> { startActivity(new android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, android.net.Uri.parse("package:" + requireContext().getPackageName()))); dismiss(); });
        ((RequestDialogBinding) getBinding()).cancelText.setOnClickListener(new ViewClickRouter(1, this));
    }
}
