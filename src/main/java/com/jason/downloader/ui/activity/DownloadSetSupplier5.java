/*
 * Click action for the peer timeout: it builds a TextInputDialog whose title gives the unit in
 * seconds, shows the stored value as the hint, asks for number input, and gives the confirm button
 * a PeerTimeoutSetter.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import app.dialog.TextInputDialog;
import app.ui.handlers.PeerTimeoutSetter;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class DownloadSetSupplier5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(100);
    }

    public DownloadSetSupplier5(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Asks for the peer timeout, in seconds.
     */
    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("节点超时 (秒)");
        // decodeInt returns 120 when "peerTimeout" was never written, so the hint reads "120"
        // (seconds) until a value is stored.
        dialog.setContentHint(String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("peerTimeout", 120)));
        Bundle arguments = dialog.getArguments();
        // Without an arguments Bundle the number input type is skipped.
        if (arguments != null) {
            arguments.putInt("inputType", InputType.TYPE_CLASS_NUMBER);
        }
        dialog.setConfirmButton(activity, R.string.confirm, new PeerTimeoutSetter(activity));
        dialog.show(activity.getSupportFragmentManager(), "input");
        return Unit.INSTANCE;
    }
}
