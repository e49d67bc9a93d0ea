/*
 * Handles the boolean result of an unstar request for the article screen. On success it clears the
 * article's isLive flag, subtracts one from sortOrder and calls setLoading(false), the reverse of
 * StarResultCallback. On failure it only shows the fail_to_unstar toast. A success that arrives
 * while the activity's community is still null throws UninitializedPropertyAccessException.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.mankson.reader.R;

import app.model.VideoInfo;
import app.torrent.ToastUtilsKt;

// 取消收藏结果：成功则更新状态和计数，失败则提示
public final class UnstarResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleDetailActivity activity;

    public UnstarResultCallback(ArticleDetailActivity articleDetailActivity) {
        super(1);
        this.activity = articleDetailActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            VideoInfo videoInfo = this.activity.community;
            if (videoInfo != null) {
                videoInfo.isLive = false;
                videoInfo.sortOrder--;
                this.activity.setLoading(false);
                return kotlin.Unit.INSTANCE;
            }
            // The success result is not ignored when community is unset; it throws instead.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }
        ToastUtilsKt.showToastResource(this.activity, R.string.fail_to_unstar);
        return kotlin.Unit.INSTANCE;
    }
}
