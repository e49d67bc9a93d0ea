/*
 * Click action for the change-password row: it opens a TextInputDialog titled "修改密码" with a prompt
 * for the new password as the hint, and gives the confirm button a PasswordSubmitHandler for this
 * activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import app.dialog.TextInputDialog;
import app.ui.handlers.PasswordSubmitHandler;
import com.mankson.reader.R;

public final class PersonalSupplier1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(182);
    }

    public PersonalSupplier1(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("修改密码");
        dialog.setContentHint("请输入新的用户密码");
        dialog.setConfirmButton(activity, R.string.confirm, new PasswordSubmitHandler(activity));
        // The fragment tag "password" keeps it apart from the "nickname" dialog that
        // PersonalSupplier2 shows.
        dialog.show(activity.getSupportFragmentManager(), "password");
        return Unit.INSTANCE;
    }
}
