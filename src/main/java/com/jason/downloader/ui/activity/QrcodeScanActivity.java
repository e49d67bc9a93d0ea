/*
 * Camera QR scanner screen: the scanner view reports to this activity as its delegate, a
 * successful scan vibrates and returns the text as the result, and the camera runs only between
 * onStart and onStop.
 */
package com.jason.downloader.ui.activity;

import android.content.Intent;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import app.binding.ScannerLayoutBinding;
import app.device.VibrationHelper;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public final class QrcodeScanActivity extends BaseBindActivity<ScannerLayoutBinding> implements QRCodeView.Delegate {
    public static final int defaultScanMode;

    static {
        defaultScanMode = 0;
        NativeUtil.classesInit0(151);
    }

    public QrcodeScanActivity() {
        super(R.layout.activity_qrcode_scan);
    }

    /**
     * Light-level changes are ignored; nothing reacts to them.
     */
    @Override
    public final void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public final void onScanQRCodeSuccess(String result) {
        // The scanned text goes back to the caller under "result" (contract.QRCodeScanActivity).
        new VibrationHelper(this).vibrate();
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public final void onScanQRCodeOpenCameraError() {
        // The scan is given up: the caller gets no result.
        finish();
    }

    @Override
    public final void initView() {
        getBinding().scannerView.setDelegate(this);
        // The close button turns back once (300 ms), then the screen closes; no repeat taps meanwhile.
        getBinding().closeButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(this::finish);
        });
    }

    @Override
    public final void onDestroy() {
        // The scanner view is released before the activity's own teardown.
        getBinding().scannerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Camera first, then spotting with the scan rectangle shown; onStop undoes this.
        getBinding().scannerView.startCamera();
        getBinding().scannerView.startSpotAndShowRect();
    }

    @Override
    public final void onStop() {
        // Stopping in onStop frees the camera whenever the screen is hidden, and onStart reopens
        // it.
        getBinding().scannerView.stopCamera();
        super.onStop();
    }
}
