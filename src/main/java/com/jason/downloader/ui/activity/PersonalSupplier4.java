/*
 * Click action for the coin-exchange row: it shows a BottomTextDialog asking to confirm the
 * exchange, with a "兑换" (exchange) button that runs a PersonalActivityTask for this activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import app.ui.dialog.BottomTextDialog;

public final class PersonalSupplier4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(132);
    }

    public PersonalSupplier4(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitle("硬币兑换会员");
        dialog.setMessage("确定使用硬币兑换会员吗？");
        // The task is only handed to the dialog here and is not run; the button press decides when
        // it runs.
        dialog.setPositiveButton("兑换", new PersonalActivityTask(activity));
        dialog.show(activity.getSupportFragmentManager(), "exchange");
        return Unit.INSTANCE;
    }
}
