/*
 * An about screen built in initView: a share action in the toolbar, the app version, a QR code
 * drawn after layout, and one row for each library read from a raw JSON licence list. Rows are
 * added to the binding's setView, and its adapter is notified once at the end.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import app.binding.MainAppBarBinding;
import app.share.FileIntentKt;
import app.ui.handlers.MenuItemClickHandler;

import com.google.android.exoplayer2.source.dash.ActivityActionRunnable;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;

public final class AboutAndLicenseActivity extends BaseBindActivity<MainAppBarBinding> {

    public static final int initMarker = 0;

    static {
        NativeUtil.classesInit0(34);
    }

    public AboutAndLicenseActivity() {
        super(R.layout.activity_about_and_license);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initView() {
        // Shown in the toolbar when there is room; its click goes to MenuItemClickHandler with
        // case 0.
        MenuItem share = getBinding().toolbar.getMenu().add(R.string.label_share);
        share.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        share.setOnMenuItemClickListener(new MenuItemClickHandler(this, 0));
        // For example, version name 1.2.0 shows as v1.2.0.
        getBinding().versionText.setText("v" + FileIntentKt.getVersionName(this));
        // The QR code of the download link is drawn at the view's size, so after layout.
        getBinding().qrCodeView.post(new ActivityActionRunnable(1, this));
        // One row a library of res/raw/licenses.json: name, licence, and its page on click.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.licenses), Charsets.UTF_8)) {
            JSONArray licenses = new JSONArray(TextStreamsKt.readText(reader));
            for (int i = 0; i < licenses.length(); i++) {
                // Each row gets its own LicenseJsonCallback, which fills it from that JSON entry.
                getBinding().setView.addContentView(new LicenseJsonCallback(this, licenses.getJSONObject(i)), false);
            }
        } catch (IOException | JSONException e) {
            // A read or parse error is printed, and any rows added before it stay.
            e.printStackTrace();
        }
        // Runs whether or not parsing failed, so whatever rows were added appear.
        getBinding().setView.itemAdapter.notifyDataSetChanged();
    }
}
