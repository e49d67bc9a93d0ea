/*
 * The sign-out button's callback. Each call builds a new confirmation dialog and shows it under
 * the tag "logout".
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.ui.dialog.BottomTextDialog;
import app.ui.handlers.PersonalLogoutAction;
import kotlin.Unit;

public final class PersonalClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Gives the dialog its fragment manager and the logout action its target.
     */
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(60);
    }

    public PersonalClickAction(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    /** The sign-out button: asks, then PersonalLogoutAction clears the token. */
    public final Object invoke(Object value) {
        // A fresh dialog is built for each tap, with no state carried between taps.
        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitle("退出登录");
        dialog.setMessage("确定退出当前账号吗？");
        // Only the positive button carries an action; no negative button is set here.
        dialog.setPositiveButton("退出", new PersonalLogoutAction(activity));
        // show() commits the fragment transaction asynchronously.
        dialog.show(activity.getSupportFragmentManager(), "logout");
        return Unit.INSTANCE;
    }
}
