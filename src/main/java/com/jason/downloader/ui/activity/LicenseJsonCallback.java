/*
 * Fills one licence row on the about screen from one JSON object of the licence list.
 * AboutAndLicenseActivity creates one of these per object, and invoke receives the row's
 * ContentItem. The click action gets the same object and the activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

import app.settings.item.ContentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LicenseJsonCallback extends Lambda implements Function1 {

    static {
        NativeUtil.classesInit0(96);
    }

    /**
     * The library entry this row shows.
     */
    public final JSONObject $json;

    public final AboutAndLicenseActivity this$0;

    public LicenseJsonCallback(AboutAndLicenseActivity aboutAndLicenseActivity, JSONObject $json) {
        super(1);
        this.$json = $json;
        this.this$0 = aboutAndLicenseActivity;
    }

    @Override
    public final Object invoke(Object String) {
        // Fills the licence row: the library's name, its licence, and opening its page on click.
        ContentItem item = (ContentItem) String;
        // optString returns an empty string for a missing key, so a partial entry still gives a
        // row.
        item.title = this.$json.optString("name");
        item.subtitle = this.$json.optString("license");
        item.cornerVisible = true;
        item.onClick = new AboutAndLicenseSupplier(this.this$0, this.$json);
        return Unit.INSTANCE;
    }
}
