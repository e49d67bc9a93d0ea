/*
 * Row builder for the coin-for-membership row: it sets the title and the corner mark and attaches
 * PersonalSupplier4, whose dialog asks for confirmation.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction11 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(126);
    }

    public PersonalAction11(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "硬币兑换会员";
        item.cornerVisible = true;
        // A new supplier is made each time the rows are rebuilt.
        item.onClick = new PersonalSupplier4(activity);
        return Unit.INSTANCE;
    }
}
