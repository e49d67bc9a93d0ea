/*
 * Bottom-menu callback for a history entry. It builds a UrlOpener from the activity's context and
 * fragment manager, passes it the entry's URL through openUrl, and then dismisses the menu dialog.
 * It returns Unit so it fits a Kotlin no-argument callback slot.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BottomMenuDialog;
import app.downloader.coroutine2.UrlOpener;
import com.jason.downloader.ui.activity.HistoryActivity;
import com.jason.libtorrent.room.data.HistoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryOpenLinkAction extends Lambda implements Function0 {
    public final HistoryActivity activity;
    public final HistoryEntity entity;
    public final BottomMenuDialog dialog;

    public HistoryOpenLinkAction(HistoryActivity activity, HistoryEntity entity, BottomMenuDialog dialog) {
        super(0);
        this.activity = activity;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        HistoryActivity activity = this.activity;
        HistoryEntity entity = this.entity;
        int defaultIndex = HistoryActivity.DEFAULT_INDEX;
        AppCompatActivity appCompatActivity = activity.getContext();
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        // Kotlin null check that the activity returned a fragment manager before the manager is
        // handed to UrlOpener.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        new UrlOpener(appCompatActivity, fragmentManager).openUrl(entity.getUrl());
        // The dismiss comes only after openUrl returns, so the menu stays open while the opener
        // does its work.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
