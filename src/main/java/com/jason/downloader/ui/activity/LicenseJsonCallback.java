package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that keeps the JSON object and the activity it was created with.
 */
public final class LicenseJsonCallback extends Lambda implements Function1 {

    static {
        NativeUtil.classesInit0(96);
    }

    public final JSONObject $json;

    public final AboutAndLicenseActivity this$0;

    public LicenseJsonCallback(AboutAndLicenseActivity aboutAndLicenseActivity, JSONObject $json) {
        // Arity 1 matches invoke's single argument.
        super(1);
        this.$json = $json;
        this.this$0 = aboutAndLicenseActivity;
    }

    @Override
    public final native Object invoke(Object String);
}
