/*
 * Menu item listener shared by three activities and chosen by kind. Kind 0 opens a share dialog on
 * the about screen, and kind 1 asks for confirmation before deleting an article. Any other value
 * clears the web view's memory cache and reloads the page. Each branch returns true to mark the
 * click as handled, and activity must be the matching activity type or the cast fails.
 */
package app.ui.handlers;

import android.view.MenuItem;

import app.binding.WebPageBaseBinding;
import app.dialog.ShareDialog;
import app.model.VideoInfo;
import app.ui.dialog.BottomTextDialog;
import app.util.TorrentUtils;

import com.jason.downloader.ui.activity.AboutAndLicenseActivity;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.WebViewActivity;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final BaseBindActivity activity;

    /**
     * Arguments come activity first, kind second.
     */
    public MenuItemClickHandler(BaseBindActivity baseBindActivity, int i) {
        this.kind = i;
        this.activity = baseBindActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                AboutAndLicenseActivity this$0 = (AboutAndLicenseActivity) this.activity;
                int i = AboutAndLicenseActivity.initMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new ShareDialog().show(this$0.getSupportFragmentManager(), "share");
                return true;
            case 1:
                ArticleDetailActivity this$02 = (ArticleDetailActivity) this.activity;
                int i2 = ArticleDetailActivity.initMarker;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BottomTextDialog bottomTextDialog = new BottomTextDialog();
                bottomTextDialog.setTitleRes(R.string.delete_article);
                Object[] objArr = new Object[1];
                VideoInfo videoInfo = this$02.community;
                // community is lateinit, and an unset value throws here instead of showing the
                // dialog.
                if (videoInfo != null) {
                    objArr[0] = videoInfo.playUrl;
                    String string = this$02.getString(R.string.are_u_sure_to_delete_article_template, objArr);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.are_u…emplate, community.title)");
                    VideoInfo videoInfo2 = this$02.community;
                    if (videoInfo2 != null) {
                        // The template is filled with playUrl, then replaceLiteral gives that same
                        // text the span from ArticleColorSpanFactory. Pressing the
                        // confirm-deletion button runs ArticleLoader.
                        bottomTextDialog.setMessage(TorrentUtils.replaceLiteral(string, videoInfo2.playUrl, new ArticleColorSpanFactory(this$02)));
                        bottomTextDialog.setDefaultNegativeButton(null);
                        bottomTextDialog.setPositiveButtonRes(R.string.confirm_deletion, new ArticleLoader(this$02));
                        bottomTextDialog.showNow(this$02.getSupportFragmentManager(), "warning");
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("community");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("community");
                throw null;
            default:
                WebViewActivity this$03 = (WebViewActivity) this.activity;
                int i3 = WebViewActivity.defaultState;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((WebPageBaseBinding) this$03.getBinding()).webView.clearCache(false);
                ((WebPageBaseBinding) this$03.getBinding()).webView.reload();
                return true;
        }
    }
}
