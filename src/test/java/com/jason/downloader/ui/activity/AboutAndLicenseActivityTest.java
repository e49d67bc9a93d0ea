/*
 * Each test builds AboutAndLicenseActivity through Robolectric with open() and then reads the
 * page's views directly. The licence test clicks the first row of the SetView and follows the
 * started chooser to the view Intent it wraps. The QR test writes a version entry into the MMKV
 * "version" store before opening, so the page has a download link to encode, and then decodes the
 * drawn bitmap with ZXing. The share test fires the toolbar's first menu item and looks for the
 * fragment tagged "share".
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;

import app.settings.item.ContentItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The About page, opened from the settings tab: its licence list, the QR code of the download link
 * and the share item.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndLicenseActivityTest {
    /**
     * The link seeded in the stored version entry; the decoded QR text must match it exactly.
     */
    private static final String DOWNLOAD_URL = "https://downloads.example/downloader/app.apk";

    /**
     * setup() drives the activity to resumed and visible() attaches its window, so each test gets
     * a laid-out page.
     */
    private static Activity open() {
        return Robolectric.buildActivity(AboutAndLicenseActivity.class).setup().visible().get();
    }

    @Test
    public void theAboutPageListsTheLicencesAndOpensTheirPages() {
        Activity activity = open();

        SetView setView = activity.findViewById(R.id.setView);
        ContentItem first = (ContentItem) setView.itemList.get(0);
        // More than ten rows shows the whole list was built, not only its first entry.
        assertTrue(setView.itemList.size() > 10);
        assertEquals("Kotlin and kotlinx.coroutines", first.title.toString());
        assertEquals("Apache License 2.0", first.subtitle.toString());
        // The click is expected to start a chooser, so the link is carried in the chooser's
        // EXTRA_INTENT rather than on the started Intent itself.
        first.onClick.invoke();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://github.com/Kotlin/kotlinx.coroutines", view.getDataString());
    }

    @Test
    public void itsQrCodeDecodesBackToTheDownloadLink() throws Exception {
        // MMKV must be initialised before any mmkvWithID call, and the entry must be written
        // before open(), because the activity is built inside open().
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.mmkvWithID("version").encode("version-entity", "{\"versionCode\":2,\"versionName\":\"2.0\",\"downloadURL\":\"" + DOWNLOAD_URL + "\"}");
        Activity activity = open();
        ImageView qrCodeView = activity.findViewById(R.id.ivQrcode);
        // Drains posted main-thread work so the QR image is in place before its drawable is read.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap code = ((BitmapDrawable) qrCodeView.getDrawable()).getBitmap();
        int width = code.getWidth();
        int height = code.getHeight();
        // getPixels fills one ARGB int per pixel, row by row, with a stride of width.
        int[] pixels = new int[width * height];
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        // The code is drawn on a transparent ground: seen on a white page.
        for (int i = 0; i < pixels.length; i++) {
            // RGBLuminanceSource reads only the RGB channels, so a fully transparent pixel
            // (0x00000000) would count as black and hide the code's dark modules; turning it white
            // restores the contrast.
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        // HybridBinarizer turns luminance into black and white; if no code is found, decode
        // throws, and the test fails through its throws clause.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        assertEquals(DOWNLOAD_URL, text);
    }

    @Test
    public void itsShareItemOpensTheShareSheet() {
        Activity activity = open();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        // performIdentifierAction returns true only when the item's action was handled; item 0 is
        // taken to be the share item.
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The looper idle above lets the fragment transaction commit before the "share" tag is
        // looked up.
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("share"));
    }
}
