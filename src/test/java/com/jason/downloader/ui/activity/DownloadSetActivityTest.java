/*
 * setUp gives Net its application and initialises MMKV before building DownloadSetActivity, so the
 * page can read the "downloader" store while it builds. Rows are found by title through row() or
 * by key through findItem, and their switch and click callbacks are invoked directly. The number
 * tests open the dialog tagged "input", type a value, press its button and drain the main looper,
 * so the toast and any dismissal happen before the asserts. A key that was never written reads
 * back as the -1 default, which is how "nothing stored" is checked.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.binding.DownloadFormBindingBase;
import app.dialog.TextInputDialog;
import app.settings.item.ContentItem;

import com.drake.net.NetConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The download settings: a switch turned off is stored under the key the session settings read,
 * and a number out of its range is refused by the row's input.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSetActivityTest {
    private DownloadSetActivity activity;

    @Before
    public void setUp() {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DownloadSetActivity.class).setup().get();
    }

    /**
     * Scans the settings list in order. contentEquals compares the CharSequence title by content,
     * so a title that is not a String still matches. An absent row throws AssertionError, so a
     * renamed row fails with its name instead of a NullPointerException.
     */
    private ContentItem row(String title) {
        for (Object item : activity.getBinding().settingsList.itemList) {
            if (item instanceof ContentItem && title.contentEquals(((ContentItem) item).title)) {
                return (ContentItem) item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void dhtSwitchTurnedOffIsStoredForTheNextSession() {
        ContentItem dht = row("DHT 网络");
        // The switch must start on; the read below defaults to true, so its false can only come
        // from the write the callback makes.
        assertTrue(dht.checked);
        dht.onCheckedChange.invoke(false);
        assertFalse(MMKV.mmkvWithID("downloader").decodeBool("dhtEnabled", true));
    }

    @Test
    public void checkingMemoryOfZeroIsRefusedAndNothingIsStored() {
        ContentItem memory = activity.getBinding().settingsList.findItem("checking-men-size");
        // The label is checked again at the end to prove a refused value left it unchanged.
        assertEquals("32 MB", memory.endText.toString());
        memory.onClick.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("input");
        DownloadFormBindingBase form = ((TextInputDialog) fragment).getBinding();
        form.editContent.setText("0");
        form.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入大于 0 的整数", ShadowToast.getTextOfLatestToast());
        // A refused value leaves the dialog shown, so the user can correct it.
        assertTrue(fragment.isAdded());
        assertEquals(-1, MMKV.mmkvWithID("downloader").decodeInt("checkingMEMSize", -1));
        assertEquals("32 MB", memory.endText.toString());
    }

    /**
     * Clicks the row, then types the text and presses confirm, idling the looper after each step.
     * The dialog is therefore added before its binding is read, and the click's effects have
     * settled before the caller checks them. The dialog is returned so callers can check whether
     * it is still shown.
     */
    private TextInputDialog typeInto(String key, String text) {
        activity.getBinding().settingsList.findItem(key).onClick.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) activity.getSupportFragmentManager().findFragmentByTag("input");
        dialog.getBinding().editContent.setText(text);
        dialog.getBinding().downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aNumberPastIntsRangeIsIgnoredOrRefusedAndNothingIsStored() {
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647) and cannot be parsed as an
        // int. The connection row simply stores nothing, while the memory row refuses it with the
        // same toast it shows for zero.
        typeInto("global-max-connection", "99999999999");
        assertEquals(-1, MMKV.mmkvWithID("downloader").decodeInt("globalMaxConnection", -1));
        TextInputDialog memory = typeInto("checking-men-size", "99999999999");
        assertEquals("请输入大于 0 的整数", ShadowToast.getTextOfLatestToast());
        assertTrue(memory.isAdded());
        assertEquals(-1, MMKV.mmkvWithID("downloader").decodeInt("checkingMEMSize", -1));
    }
}

