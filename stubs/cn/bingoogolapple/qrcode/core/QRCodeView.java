/*
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served). The real view scans the camera preview;
 * here there is no camera: the view decodes an image it is handed and tells its Delegate the text, or takes the
 * Delegate's error path when the image holds no code.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // There is no camera: opening, spotting, closing and releasing it do nothing.
    public void startCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
    }

    public void decodeQRCode(Bitmap bitmap) {
        String text = processBitmapData(bitmap);
        if (delegate == null) {
            return;
        }
        if (text != null) {
            delegate.onScanQRCodeSuccess(text);
        } else {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
