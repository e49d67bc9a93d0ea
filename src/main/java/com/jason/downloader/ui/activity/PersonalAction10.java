/*
 * Row builder for the reward-video row: it sets the title "看视频领硬币" (watch a video to earn coins),
 * shows the corner mark, and picks the click action from AdManager's slotType.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.settings.item.ContentItem;
import kotlin.Unit;
import app.downloader.coroutine2.AdManager;

public final class PersonalAction10 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(134);
    }

    public PersonalAction10(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        ContentItem item = (ContentItem) object;
        // Coins for a reward video, from the ad network the ad manager's slot names.
        AdManager manager = (AdManager) AdManager.instance.getValue();
        item.title = "看视频领硬币";
        item.cornerVisible = true;
        // A slotType of 1 gives PersonalSupplier3, which loads a RewardVideoAD; any other value
        // gives PersonalSupplier5, which goes through TTAdSdk.
        item.onClick = manager.slotType == 1 ? new PersonalSupplier3(activity) : new PersonalSupplier5(activity);
        return Unit.INSTANCE;
    }
}
