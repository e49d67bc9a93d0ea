/*
 * Row builder for the coin row: the title "硬币" (coins) and the user's beans as end text, with no
 * onClick set.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(11);
    }

    public PersonalAction7(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "硬币";
        // String.valueOf turns beans into text; for example, 120 beans shows as "120".
        item.endText = String.valueOf(source.beans);
        return Unit.INSTANCE;
    }
}
