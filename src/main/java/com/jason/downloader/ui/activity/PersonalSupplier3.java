/*
 * Click action that loads a RewardVideoAD: it shows a loading dialog, then creates the ad on the
 * shared AdManager with a RewardVideoAdHelper. The helper receives the manager, the activity, the
 * dialog and a ParameterizedBinaryAction, and loading then starts.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import app.dialog.LoadingDialog;
import app.downloader.coroutine2.AdManager;
import app.downloader.coroutine2.RewardVideoAdHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public final class PersonalSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(65);
    }

    public PersonalSupplier3(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A GDT reward video; the coins it reports reach ParameterizedBinaryAction.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage("正在加载视频..");
        dialog.show();
        AdManager manager = (AdManager) AdManager.instance.getValue();
        // The ad is stored in the shared AdManager field, so a second click replaces the earlier
        // rewardVideoAd before it loads its own.
        manager.rewardVideoAd = new RewardVideoAD(activity, "GDT_REWARD_POS_ID",
                new RewardVideoAdHelper(manager, activity, dialog, new ParameterizedBinaryAction(manager.slotType)));
        // loadAD is called on the field just assigned, which is why the assignment must come
        // first.
        manager.rewardVideoAd.loadAD();
        return Unit.INSTANCE;
    }
}
