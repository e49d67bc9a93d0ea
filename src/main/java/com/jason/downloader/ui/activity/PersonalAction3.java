/*
 * Row builder for the nickname row: it sets tag 0, the title, the user's current userName as end
 * text and the corner mark, and on click runs PersonalSupplier2 with the same user.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;

public final class PersonalAction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;
    public final app.model.UserInfo source;

    static {
        NativeUtil.classesInit0(165);
    }

    public PersonalAction3(PersonalActivity activity, app.model.UserInfo userInfo) {
        super(1);
        this.activity = activity;
        this.source = userInfo;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        // Row 0: the nickname; ActivityUpdateObserver updates it after a change.
        item.tag = 0;
        item.title = "昵称";
        item.endText = source.userName;
        item.cornerVisible = true;
        // The supplier keeps the user this row was built from; when PersonalAction1 rebuilds the
        // rows, a new row and a new supplier are made with the newer user.
        item.onClick = new PersonalSupplier2(activity, source);
        return Unit.INSTANCE;
    }
}
