/*
 * Row builder for the read-only account row: the title "账号" (account) and the user's account as
 * end text, with no onClick set.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(138);
    }

    public PersonalAction4(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "账号";
        // The value is shown as it is stored, with no formatting or fallback text.
        item.endText = source.account;
        return Unit.INSTANCE;
    }
}
