package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.VibratorManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import contract.QRCodeScanActivity;

/** The task list opens the scan screen through contract.QRCodeScanActivity and opens the text it hands back. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {
    private static final String MAGNET = "magnet:?xt=urn:btih:c9e15763f722f23e98a29decdfae341b98d53056&dn=example";
    private final Context context = RuntimeEnvironment.getApplication();

    private QrcodeScanActivity open() {
        return Robolectric.buildActivity(QrcodeScanActivity.class, new QRCodeScanActivity().createIntent(context, null)).setup().get();
    }

    private static String result(Activity activity) {
        return new QRCodeScanActivity().parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    private static Bitmap picture(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        return bitmap;
    }

    @Test
    public void aScannedMagnetLinkIsHandedBackWithAVibration() throws Exception {
        QrcodeScanActivity activity = open();

        activity.getBinding().scannerView.decodeQRCode(picture(MAGNET));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(MAGNET, result(activity));
        VibratorManager vibrators = context.getSystemService(VibratorManager.class);
        assertTrue(shadowOf(vibrators.getDefaultVibrator()).isVibrating());
    }

    @Test
    public void aPictureWithoutACodeClosesTheScreenWithNothingToOpen() throws Exception {
        QrcodeScanActivity activity = open();

        activity.getBinding().scannerView.decodeQRCode(picture(null));

        assertTrue(activity.isFinishing());
        assertEquals("", result(activity));
    }

    @Test
    public void theCloseButtonClosesTheScreenWithNothingToOpen() {
        QrcodeScanActivity activity = open();

        activity.getBinding().closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(activity.isFinishing());
        assertEquals("", result(activity));
    }
}
