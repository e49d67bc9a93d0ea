/*
 * Row builder for the change-password row: a fixed title, the corner mark, and PersonalSupplier1
 * as the click action.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(42);
    }

    public PersonalAction5(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "修改密码";
        item.cornerVisible = true;
        // This row needs no user, which is why PersonalAction1 places it after the divider and
        // builds it with the activity alone.
        item.onClick = new PersonalSupplier1(activity);
        return Unit.INSTANCE;
    }
}
