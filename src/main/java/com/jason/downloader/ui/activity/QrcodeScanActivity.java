package com.jason.downloader.ui.activity;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import app.binding.ScannerLayoutBinding;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Scan screen that acts as its own QrcodeScanner.Listener, receiving the camera-ready, result and
 * cancel callbacks. The layout is fixed at construction.
 */
public final class QrcodeScanActivity extends BaseBindActivity<ScannerLayoutBinding> implements QRCodeView.Delegate {
    public static final int defaultScanMode;

    static {
        defaultScanMode = 0;
        NativeUtil.classesInit0(151);
    }

    public QrcodeScanActivity() {
        super(R.layout.activity_qrcode_scan);
    }

    @Override
    public final native void onCameraAmbientBrightnessChanged(boolean isDark);

    @Override
    public final native void onScanQRCodeSuccess(String result);

    @Override
    public final native void onScanQRCodeOpenCameraError();

    @Override
    public final native void initView();

    @Override
    public final native void onDestroy();

    @Override
    public final native void onStart();

    @Override
    public final native void onStop();
}
