/*
 * Click action that loads a reward video through TTAdSdk. It shows a loading dialog, builds an
 * AdSlot, and calls loadRewardVideoAd with a RewardVideoListener that also receives a
 * RewardInteractionListener. Both listeners share the same dialog, activity and
 * ParameterizedBinaryAction.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import kotlin.Unit;
import app.dialog.LoadingDialog;
import app.downloader.coroutine2.RewardInteractionListener;
import app.downloader.coroutine2.RewardVideoListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class PersonalSupplier5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(130);
    }

    public PersonalSupplier5(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A Pangle reward video; the coins it reports reach ParameterizedBinaryAction.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage("正在加载视频..");
        dialog.show();
        // Built with count 0, whereas PersonalSupplier3 passes the manager's slotType; one
        // instance is shared by both listeners.
        ParameterizedBinaryAction callback = new ParameterizedBinaryAction(0);
        // The code id and orientation are fixed here, so every load uses the same slot.
        AdSlot slot = new AdSlot.Builder().setCodeId("PANGLE_REWARD_CODE_ID").setOrientation(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot,
                new RewardVideoListener(dialog, activity, callback, new RewardInteractionListener(dialog, callback, activity)));
        return Unit.INSTANCE;
    }
}
