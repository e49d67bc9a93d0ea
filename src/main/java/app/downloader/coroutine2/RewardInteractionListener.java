/*
 * Reward video interaction listener that reports the result to the caller and the user. The
 * loading dialog is dismissed when the ad shows or when the video fails. Reward results are
 * toasted and passed to an optional callback as a success flag and a coin amount.
 * RewardVideoListener attaches this object both as the normal listener and as the play-again
 * listener, so replays report here too.
 */
package app.downloader.coroutine2;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jason.downloader.ui.activity.PersonalActivity;

import app.dialog.LoadingDialog;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final LoadingDialog dialog;

    /**
     * Optional; it receives (true, amount) on reward, (true, 0) when reward validation fails, and
     * (false, 0) on video error.
     */
    public final Function2<Boolean, Integer, Unit> callback;
    public final Activity activity;

    @Override
    public final void onAdClose() {
    }

    @Override
    public final void onAdShow() {
        this.dialog.dismiss();
    }

    @Override
    public final void onAdVideoBarClick() {
    }

    @Override
    public final void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
        // Throws if the SDK passes a null Bundle; the toString result is discarded.
        Intrinsics.checkNotNullParameter(bundle, "extraInfo");
        bundle.toString();
        if (rewardValid) {
            // The amount comes from the extra info under that key and defaults to 0 when it is
            // missing; for example, an extra of 10 gives the toast "获得硬币 × 10" ("coins obtained ×
            // 10") and the callback (true, 10).
            int amount = bundle.getInt("reward_extra_key_reward_amount", 0);
            ToastUtilsKt.showToast(this.activity, "获得硬币 × " + amount);
            Function2<Boolean, Integer, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE, Integer.valueOf(amount));
            }
        } else {
            // An invalid reward still reports true with 0 coins; the toast tells the user that the
            // actual account change is what counts.
            ToastUtilsKt.showToast(this.activity, "硬币验证出错(以账户实际变化为主)");
            Function2<Boolean, Integer, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE, 0);
            }
        }
    }

    @Override
    public final void onRewardVerify(boolean rewardVerified, int rewardAmount, String str, int errorCode, String errorMessage) {
        Intrinsics.checkNotNullParameter(str, "rewardName");
    }

    @Override
    public final void onSkippedVideo() {
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onVideoError() {
        // Dismisses first so the dialog is gone before the failure is reported and toasted.
        this.dialog.dismiss();
        Function2<Boolean, Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE, 0);
        }
        ToastUtilsKt.showToast(this.activity, "视频错误");
    }

    public RewardInteractionListener(LoadingDialog dialog, Function2<Boolean, Integer, Unit> callback, PersonalActivity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }
}
