/*
 * Click action for the global connection limit: it builds a TextInputDialog titled with that
 * setting, shows the stored value as the hint, asks for number input, and gives the confirm button
 * a GlobalMaxConnectionSetter.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import app.dialog.TextInputDialog;
import app.ui.handlers.GlobalMaxConnectionSetter;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class DownloadSetSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(105);
    }

    public DownloadSetSupplier3(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Asks for the global connection limit.
     */
    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("全局最大连接数");
        // decodeInt returns 2000 when "globalMaxConnection" was never written, so the hint reads
        // "2000" until a value is stored.
        dialog.setContentHint(String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("globalMaxConnection", 2000)));
        Bundle arguments = dialog.getArguments();
        // getArguments can be null; in that case the number input type is not set at all.
        if (arguments != null) {
            arguments.putInt("inputType", InputType.TYPE_CLASS_NUMBER);
        }
        dialog.setConfirmButton(activity, R.string.confirm, new GlobalMaxConnectionSetter(activity));
        // The same "input" tag is used by all five numeric dialogs on this page.
        dialog.show(activity.getSupportFragmentManager(), "input");
        return Unit.INSTANCE;
    }
}
