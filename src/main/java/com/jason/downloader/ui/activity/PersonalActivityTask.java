/*
 * Runs the coin exchange for PersonalActivity when invoked: it builds a loading dialog that a tap
 * outside cannot dismiss, hands it with the ExchangeCoinsCoroutine block to scopeDialog, and sets
 * PersonalErrorHandlerTwo as the catchBlock of the object that call returns.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import androidx.lifecycle.ScopeKt;
import app.dialog.LoadingDialog;
import app.ui.handlers.ExchangeCoinsCoroutineKt;
import app.ui.handlers.PersonalErrorHandlerTwo;

public final class PersonalActivityTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(119);
    }

    public PersonalActivityTask(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The exchange the confirm dialog of PersonalSupplier4 asked for.
        LoadingDialog dialog = new LoadingDialog(activity);
        // The dialog stays up while the exchange runs, whatever the user taps outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在兑换..");
        ScopeKt.scopeDialog(activity, dialog, false,
                (scope, completion) -> ExchangeCoinsCoroutineKt.ExchangeCoinsCoroutine(scope, activity, completion)).catchBlock =
                new PersonalErrorHandlerTwo(activity);
        return Unit.INSTANCE;
    }
}
