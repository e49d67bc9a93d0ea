package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

/**
 * Holds the activity and JSON object by reference, so later changes to that object reach invoke.
 */
public final class AboutAndLicenseSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AboutAndLicenseActivity activity;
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
    public final native Object invoke();
}
