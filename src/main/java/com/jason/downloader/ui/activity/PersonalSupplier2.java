/*
 * Click action for the nickname row: it opens a TextInputDialog titled "设置昵称" (set nickname) with
 * the user's current userName as the hint, and gives the confirm button a NicknameSubmitHandler.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import app.dialog.TextInputDialog;
import app.ui.handlers.NicknameSubmitHandler;
import com.mankson.reader.R;

public final class PersonalSupplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;
    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(157);
    }

    public PersonalSupplier2(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(0);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("设置昵称");
        // The hint is the name that was held when the row was built; it is not fetched again at
        // click time.
        dialog.setContentHint(source.userName);
        dialog.setConfirmButton(activity, R.string.confirm, new NicknameSubmitHandler(activity));
        // The fragment tag "nickname" keeps it apart from the "password" dialog.
        dialog.show(activity.getSupportFragmentManager(), "nickname");
        return Unit.INSTANCE;
    }
}
