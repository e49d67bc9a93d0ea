/*
 * Reward video load listener that shows the loaded ad on an activity. On load it attaches the
 * given RewardInteractionListener for both normal and play-again events and then shows the ad. On
 * error it dismisses the loading dialog, shows a message that depends on the code, and reports
 * (false, 0) to the optional callback. The cached callbacks are ignored.
 */
package app.downloader.coroutine2;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jason.downloader.ui.activity.PersonalActivity;

import app.dialog.LoadingDialog;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final LoadingDialog dialog;

    public final Activity activity;

    public final Function2<Boolean, Integer, Unit> callback;
    public final RewardInteractionListener rewardListener;

    /**
     * The dialog is dismissed on every error path before anything else runs, so the user is never
     * left with a spinner.
     */
    @Override
    public final void onError(int code, String message) {
        this.dialog.dismiss();
        Integer num = 0;
        Function2<Boolean, Integer, Unit> callback;
        // Code 20001 gets a "no video available, try again later" toast; any other code is shown
        // in a "failed to get video: code" toast. Both paths then report (false, 0), unless the
        // callback is null, in which case the method returns early.
        if (code == 20001) {
            ToastUtilsKt.showToast(this.activity, "暂无视频填充，请过段时间再试吧~");
            callback = this.callback;
            if (callback == null) {
                return;
            }
        } else {
            ToastUtilsKt.showToast(this.activity, "获取视频失败：" + code);
            callback = this.callback;
            if (callback == null) {
                return;
            }
        }
        callback.invoke(Boolean.FALSE, num);
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
        // Both listeners are attached before showRewardVideoAd so playback events and replay
        // rewards reach rewardListener; a null ad skips all three steps and leaves the dialog up.
        if (tTRewardVideoAd != null) {
            tTRewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
        }
        if (tTRewardVideoAd != null) {
            tTRewardVideoAd.setRewardPlayAgainInteractionListener(this.rewardListener);
        }
        if (tTRewardVideoAd != null) {
            tTRewardVideoAd.showRewardVideoAd(this.activity);
        }
    }

    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
    }

    public RewardVideoListener(LoadingDialog dialog, PersonalActivity activity, Function2<Boolean, Integer, Unit> callback, RewardInteractionListener rewardListener) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
        this.rewardListener = rewardListener;
    }
}
