/*
 * Menu action that closes the favorites item menu and asks for confirmation before a cloud
 * favorite is deleted. It builds a bottom dialog whose message contains the item key, styled by a
 * span factory. Cancel does nothing further, and confirm hands the activity and the item to the
 * cloud delete action.
 */
package app.ui.handlers;

import app.model.CacheItem;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.util.TorrentUtils;
import com.jason.downloader.ui.activity.FavoritesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * 删除云收藏确认操作。
 * <p>
 * 1. 关闭操作弹窗
 * 2. 创建删除确认对话框
 * 3. 在确认消息中高亮收藏项名称
 * </p>
 *
 * @see app.ui.dialog.BottomTextDialog
 */
public final class DeleteFavoriteAction extends Lambda implements Function0 {

    public final BottomMenuDialog dialog;

    public final FavoritesActivity activity;

    public final CacheItem item;

    public DeleteFavoriteAction(CacheItem cacheItem, FavoritesActivity favoritesActivity, BottomMenuDialog bottomMenuDialog) {
        super(0);
        this.dialog = bottomMenuDialog;
        this.activity = favoritesActivity;
        this.item = cacheItem;
    }

    @Override
    public final Object invoke() {
        // The menu is dismissed first so that only the confirmation dialog stays on screen.
        this.dialog.dismiss();
        FavoritesActivity favoritesActivity = this.activity;
        CacheItem cacheItem = this.item;
        int i = FavoritesActivity.DEFAULT_INDEX;
        Objects.requireNonNull(favoritesActivity);
        BottomTextDialog deleteDialog = new BottomTextDialog();
        deleteDialog.setTitle("删除云收藏");
        // The key is both embedded in the text and passed as the literal to mark, so the span
        // lands on the item name inside the sentence.
        deleteDialog.setMessage(TorrentUtils.replaceLiteral("即将删除 " + cacheItem.key
                + "，是否继续?", cacheItem.key, new FavoritesColorSpanFactory(favoritesActivity)));
        // Cancel gets no listener, so nothing beyond the dialog's own handling runs.
        deleteDialog.setNegativeButton("取消", null);
        deleteDialog.setPositiveButton("确定删除", new FavoritesCloudDeleteAction(favoritesActivity, cacheItem));
        deleteDialog.showNow(favoritesActivity.getSupportFragmentManager(), "warning");
        return Unit.INSTANCE;
    }
}
