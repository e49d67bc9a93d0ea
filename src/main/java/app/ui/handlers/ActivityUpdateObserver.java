/*
 * Delivers LiveData values to one of two activities chosen by kind. Kind 0 gives the list of
 * scanned local videos to the video adapter, then shows the list or an error message. Every other
 * kind treats the value as a new nickname: it toasts success and writes the name into the first
 * row of the settings view.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.uikit.views.StateLayout;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import java.util.List;

import app.settings.item.ContentItem;
import app.torrent.ToastUtilsKt;

// 按 kind 分派各页面的 LiveData 回调
public final class ActivityUpdateObserver implements Observer {
    public final int kind;
    /**
     * Cast per branch: it must be a LocalVideosActivity for kind 0 and a PersonalActivity for any
     * other kind.
     */
    public final BaseBindActivity activity;

    public ActivityUpdateObserver(BaseBindActivity baseBindActivity, int i) {
        this.kind = i;
        this.activity = baseBindActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LocalVideosActivity localVideosActivity = (LocalVideosActivity) this.activity;
                List list = (List) obj;
                int i = LocalVideosActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localVideosActivity, "this$0");
                // The empty check below tests the list just delivered, not the adapter's item
                // count.
                localVideosActivity.videosAdapter.addData(list);
                localVideosActivity.videosAdapter.notifyDataSetChanged();
                if (!list.isEmpty()) {
                    localVideosActivity.getBinding().stateLayout.showContent();
                } else {
                    StateLayout stateLayout = localVideosActivity.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    int state = StateLayout.errorLayoutId;
                    stateLayout.showError("没有扫描到视频文件喔~", null);
                }
                break;
            default:
                PersonalActivity personalActivity = (PersonalActivity) this.activity;
                String str = (String) obj;
                int i2 = PersonalActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                ToastUtilsKt.showToastResource(personalActivity, R.string.nickname_set_succeed);
                // Row 0 of the settings view holds the nickname; its end text is set only when the
                // row exists, but refreshItem(0) runs in both cases.
                ContentItem item = personalActivity.getBinding().setView.findItem(0);
                if (item != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    item.endText = str;
                }
                personalActivity.getBinding().setView.refreshItem(0);
                break;
        }
    }
}
