/*
 * Row builder for the membership row: the end text is either the days left followed by the
 * formatted expiry date, or "未开通" (not activated).
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;
import app.ui.util.FormatUtils;

public final class PersonalAction6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(28);
    }

    public PersonalAction6(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        // Membership is the server's: days left, 0 when there is none.
        item.title = "会员";
        // expireDateCount is rounded up, so 2.1 shows as 3 days and 0.5 as 1 day; 0 or any value
        // below shows "未开通".
        item.endText = source.expireDateCount > 0
                ? "剩余 " + (int) Math.ceil(source.expireDateCount) + " 天（" + FormatUtils.formatDateMinutes(source.expireDate) + " 到期）"
                : "未开通";
        return Unit.INSTANCE;
    }
}
