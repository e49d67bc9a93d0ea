/*
 * Row builder for the sign-in streak row: the title "连续签到" (consecutive sign-ins), with
 * continuousTimes followed by the unit " 天" (days) as end text.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction9 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(166);
    }

    public PersonalAction9(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        item.title = "连续签到";
        // The unit is added by string concatenation, so a streak of 7 reads "7 天" and 0 reads "0
        // 天".
        item.endText = source.continuousTimes + " 天";
        return Unit.INSTANCE;
    }
}
