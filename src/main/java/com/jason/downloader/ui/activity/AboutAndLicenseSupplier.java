/*
 * Click action for one licence row: it keeps the activity and that row's JSON entry, and when run
 * passes the entry's "url" value to FileIntentKt.openUrl, then returns Unit.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

import app.share.FileIntentKt;
import kotlin.Unit;

public final class AboutAndLicenseSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AboutAndLicenseActivity activity;
    /**
     * Read only when the row is clicked, and optString does not throw if "url" is absent.
     */
    public final JSONObject jsonObject;

    static {
        NativeUtil.classesInit0(84);
    }

    public AboutAndLicenseSupplier(AboutAndLicenseActivity activity, JSONObject jsonObject) {
        super(0);
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    public final Object invoke() {
        // A licence row's click opens the library's page in a browser.
        FileIntentKt.openUrl(this.activity, this.jsonObject.optString("url"));
        return Unit.INSTANCE;
    }
}
