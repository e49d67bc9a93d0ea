package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens QrcodeScanActivity. The scan screen returns RESULT_OK with the scanned text under
 * "result"; the result is that text, or "" when nothing was scanned.
 */
public final class QRCodeScanActivity extends ActivityResultContract<Object, String> {

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent().setClassName(context, "com.jason.downloader.ui.activity.QrcodeScanActivity");
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        String text = resultCode == Activity.RESULT_OK && intent != null ? intent.getStringExtra("result") : null;
        return text == null ? "" : text;
    }
}
