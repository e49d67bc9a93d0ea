/*
 * Listener for a rewarded video ad that shows the ad as soon as it loads and hides the loading
 * dialog once the ad appears. It reports the outcome through the callback: true with 5 on reward,
 * or false with 0 on error. Each of these outcomes also shows a toast on the activity, and other
 * ad events are ignored.
 */
package app.downloader.coroutine2;

import android.app.Activity;

import app.dialog.LoadingDialog;
import app.torrent.ToastUtilsKt;

import com.jason.downloader.ui.activity.ParameterizedBinaryAction;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardVideoAdHelper implements RewardVideoADListener {
    public final Function2<Boolean, Integer, Unit> callback;
    public final Activity activity;
    public final LoadingDialog dialog;
    public final AdManager rewardAd;

    public RewardVideoAdHelper(AdManager rewardAd, PersonalActivity activity, LoadingDialog dialog, ParameterizedBinaryAction callback) {
        this.rewardAd = rewardAd;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onADLoad() {
        RewardVideoAD rewardVideoAd = rewardAd.rewardVideoAd;
        // If AdManager has no ad object yet, the load event is dropped and the loading dialog
        // stays open until an error arrives.
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        dialog.dismiss();
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The callback may be null; the coin toast is shown either way.
        if (callback != null) {
            callback.invoke(true, 5);
        }
        ToastUtilsKt.showToast(activity, "获得硬币 × 5");
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {

    }

    @Override
    public void onError(AdError adError) {
        // The dialog is closed first, so it goes away even if the callback throws.
        dialog.dismiss();

        if (callback != null) {
            callback.invoke(false, 0);
        }
        // Error code 5004 gets a fixed message. Any other code shows its number and message after
        // the prefix; for example, code 100 with message m gives "100,m".
        if (adError.getErrorCode() == 5004) {
            ToastUtilsKt.showToast(activity, "暂无视频填充，请过段时间再试吧~");
        } else {
            ToastUtilsKt.showToast(activity, "视频加载错误：" + adError.getErrorCode() + ',' + adError.getErrorMsg());
            adError.getErrorCode();
            adError.getErrorMsg();
        }
    }
}
