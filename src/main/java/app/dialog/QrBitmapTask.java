/*
 * Draws the share QR code. It builds a bitmap of the content, sized to the QR view's current width
 * and height in the given color, shows the bitmap, and sets a click listener that receives the
 * same content.
 */
package app.dialog;

import android.graphics.Bitmap;

import app.binding.ShareDialogBinding;
import app.ui.handlers.ActivityClickListener;
import app.util.TorrentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QrBitmapTask implements Runnable {
    public final ShareDialog dialog;
    public final int qrColor;
    public final String qrContent;

    public QrBitmapTask(String qrContent, ShareDialog dialog, int qrColor) {
        this.qrContent = qrContent;
        this.dialog = dialog;
        this.qrColor = qrColor;
    }

    @Override
    public final void run() {
        String str = this.qrContent;
        ShareDialog shareDialog = this.dialog;
        int color = this.qrColor;
        Intrinsics.checkNotNullParameter(str, "$qrContent");
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        // Uses the view's measured size, so this must run after layout. QrShowListener ensures
        // this by posting it to the view.
        Bitmap qrcode = TorrentUtils.generateQrCode(str, ((ShareDialogBinding) shareDialog.getBinding()).qrCodeView.getWidth(), ((ShareDialogBinding) shareDialog.getBinding()).qrCodeView.getHeight(), color);
        ((ShareDialogBinding) shareDialog.getBinding()).qrCodeView.setImageBitmap(qrcode);
        ((ShareDialogBinding) shareDialog.getBinding()).qrCodeView.setOnClickListener(new ActivityClickListener(shareDialog, str, 2));
    }
}
