/*
 * When the share dialog is shown, resolves the main text color from resources and posts a
 * QrBitmapTask to the QR view. Posting defers the bitmap until the view has been laid out and has
 * a real size.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.mankson.reader.R;

import app.binding.ShareDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class QrShowListener implements DialogInterface.OnShowListener {
    public final String share;
    public final ShareDialog dialog;

    public QrShowListener(ShareDialog dialog, String share) {
        this.dialog = dialog;
        this.share = share;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ShareDialog shareDialog = this.dialog;
        String str = this.share;
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        Intrinsics.checkNotNullParameter(str, "$share");
        // The color is resolved from the dialog's context at show time, so it follows the theme
        // currently in effect.
        int color = ContextCompat.getColor(shareDialog.requireContext(), R.color.colorTextMain);
        ((ShareDialogBinding) shareDialog.getBinding()).qrCodeView.post(new QrBitmapTask(str, shareDialog, color));
    }
}
