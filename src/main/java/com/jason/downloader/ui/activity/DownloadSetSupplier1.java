/*
 * Click action that starts the activity's filePickerLauncher with a null input and returns Unit;
 * if the launcher has not been assigned yet, it throws Kotlin's uninitialized-property exception
 * naming filePickerLauncher.
 */
package com.jason.downloader.ui.activity;

import androidx.activity.result.ActivityResultLauncher;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSetSupplier1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(85);
    }

    public DownloadSetSupplier1(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Opens the directory picker; CallbackAdapter takes the picked directory.
     */
    @Override
    public final Object invoke() {
        ActivityResultLauncher<String> launcher = activity.filePickerLauncher;
        // A null here means the activity has not registered its launcher yet, so this row must not
        // be clickable before that happens.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filePickerLauncher");
            throw null;
        }
        launcher.launch(null);
        return Unit.INSTANCE;
    }
}
