/*
 * Click action for the checking memory size: it builds a TextInputDialog whose title gives the
 * unit in MB, shows the stored value as the hint, asks for number input, and gives the confirm
 * button a CheckingMemSizeInput.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import app.dialog.TextInputDialog;
import app.ui.handlers.CheckingMemSizeInput;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class DownloadSetSupplier7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(114);
    }

    public DownloadSetSupplier7(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Asks for the checking memory, in MB.
     */
    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("校验内存 (MB)");
        // The key "checkingMEMSize" has mixed case that readers must match; when it is unset,
        // decodeInt returns 32 and the hint reads "32".
        dialog.setContentHint(String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("checkingMEMSize", 32)));
        Bundle arguments = dialog.getArguments();
        // Without an arguments Bundle the number input type is skipped.
        if (arguments != null) {
            arguments.putInt("inputType", InputType.TYPE_CLASS_NUMBER);
        }
        dialog.setConfirmButton(activity, R.string.confirm, new CheckingMemSizeInput(activity));
        dialog.show(activity.getSupportFragmentManager(), "input");
        return Unit.INSTANCE;
    }
}
