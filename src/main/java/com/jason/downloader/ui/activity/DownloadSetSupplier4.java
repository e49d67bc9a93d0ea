/*
 * Click action for the peer list limit: it builds a TextInputDialog titled "节点列表上限", shows the
 * stored value as the hint, asks for number input, and gives the confirm button a
 * PeerMaxSizeSetter.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import app.dialog.TextInputDialog;
import app.ui.handlers.PeerMaxSizeSetter;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class DownloadSetSupplier4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(107);
    }

    public DownloadSetSupplier4(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Asks for the peer list size.
     */
    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("节点列表上限");
        // The key is spelled "peerMaxsize" with a lowercase s and must match wherever it is read;
        // when it is unset the hint reads "0".
        dialog.setContentHint(String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("peerMaxsize", 0)));
        Bundle arguments = dialog.getArguments();
        // The number input type is only set when the dialog already has an arguments Bundle.
        if (arguments != null) {
            arguments.putInt("inputType", InputType.TYPE_CLASS_NUMBER);
        }
        dialog.setConfirmButton(activity, R.string.confirm, new PeerMaxSizeSetter(activity));
        dialog.show(activity.getSupportFragmentManager(), "input");
        return Unit.INSTANCE;
    }
}
