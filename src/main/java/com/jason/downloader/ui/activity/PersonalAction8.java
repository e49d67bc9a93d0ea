/*
 * Row builder for the registration-time row: the title "注册时间" and the user's registerDate,
 * formatted by FormatUtils.formatDateMinutes, as end text.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;
import app.ui.util.FormatUtils;

public final class PersonalAction8 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(0);
    }

    public PersonalAction8(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "注册时间";
        // PersonalAction6 formats the expiry date with the same formatter, so both dates on the
        // page look alike.
        item.endText = FormatUtils.formatDateMinutes(source.registerDate);
        return Unit.INSTANCE;
    }
}
