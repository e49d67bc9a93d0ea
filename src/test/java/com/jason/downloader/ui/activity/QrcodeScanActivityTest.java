/*
 * open() builds the launch Intent with the contract's createIntent, so the screen starts the way
 * the contract launches it. image() draws a 300×300 bitmap that is white everywhere except where
 * QRCodeWriter sets a module, or plain white when text is null. Each test hands that bitmap to the
 * ZXingView's decodeQRCode, then reads the finishing state and result through ShadowActivity and
 * runs them through the contract's parseResult. A found code must come back as RESULT_OK carrying
 * the link. An image with no code must still finish the screen, with parseResult giving an empty
 * string.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mankson.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import contract.QRCodeScanActivity;

/**
 * The scan screen as the task list opens it (contract.QRCodeScanActivity); the camera is a device, so the scan
 * view is handed an image. The task list's handler and the parse screen are not in this build: the test ends
 * at the result the scan screen hands back through the contract.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {
    /**
     * Only compared as text after the round trip through the QR encoder and the scanner.
     */
    private static final String MAGNET = "magnet:?xt=urn:btih:c12fe1c06bba254a9dc9f519b335aa7c1367a88a&dn=video";

    private static Activity open() {
        // The second argument is the contract's input, passed here as null.
        Intent intent = new QRCodeScanActivity().createIntent(RuntimeEnvironment.getApplication(), null);
        return Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup().get();
    }

    private static Bitmap image(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, which the decoder would read as black,
        // so the ground is made white first.
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // Asking for 300 by 300 gets a matrix of exactly that size with the quiet zone
            // included, so x and y index it one to one with the bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        return bitmap;
    }

    @Test
    public void aScannedMagnetLinkGoesBackToTheTaskList() throws Exception {
        Activity activity = open();
        ((ZXingView) activity.findViewById(R.id.scannerView)).decodeQRCode(image(MAGNET));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // parseResult gets the same code and Intent the caller of the contract would receive.
        assertEquals(MAGNET, new QRCodeScanActivity().parseResult(shadow.getResultCode(), shadow.getResultIntent()));
    }

    @Test
    public void anImageWithoutACodeClosesTheScreenWithNoLink() throws Exception {
        Activity activity = open();
        ((ZXingView) activity.findViewById(R.id.scannerView)).decodeQRCode(image(null));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // Any code other than RESULT_OK is accepted here, but the contract must still turn it into
        // an empty string.
        assertFalse(shadow.getResultCode() == Activity.RESULT_OK);
        assertEquals("", new QRCodeScanActivity().parseResult(shadow.getResultCode(), shadow.getResultIntent()));
    }
}
