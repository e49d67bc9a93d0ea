/*
 * Lists the download history. Each entry can be reopened, added to the cloud favourites, copied or
 * deleted, and the whole history can be cleared. The constructor gives the adapter a tap observer
 * that builds a bottom menu for each entry. initView wires the back button and a single clear
 * item, then calls launchHistories. That method reads the rows on the IO dispatcher in
 * HistoryLaunchCoroutine, and HistoryInsertCoroutine puts them into historyAdapter on the main
 * thread. The clear item opens a confirmation dialog whose positive button runs
 * HistoryLoadFunction.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.adapter.DownloadHistoryAdapter;
import app.binding.ToolbarListBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;
import com.jason.libtorrent.room.data.HistoryEntity;
import com.mankson.reader.R;

import android.graphics.Color;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.item.ButtonItem;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.CopyLinkAction;
import app.ui.handlers.HistoryDeleteAction;
import app.ui.handlers.HistoryDownloadAction;
import app.ui.handlers.HistoryLoadFunction;
import app.ui.handlers.HistoryOpenLinkAction;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("NotifyDataSetChanged")
public final class HistoryActivity extends BaseBindActivity<ToolbarListBinding> implements Toolbar.OnMenuItemClickListener {
    public static final int DEFAULT_INDEX;
    /**
     * HistoryInsertCoroutine clears and refills this adapter's items. It is final, so the observer
     * attached in the constructor stays attached.
     */
    public final DownloadHistoryAdapter historyAdapter;

    static {
        DEFAULT_INDEX = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(15);
    }

    public HistoryActivity() {
        super(com.mankson.reader.R.layout.activity_history);
        DownloadHistoryAdapter downloadHistoryAdapter = new DownloadHistoryAdapter();
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(19);
            }

            public ItemClickObserver() {
                super(3);
            }

            /**
             * Of the three arguments only the second is read, cast to HistoryEntity, so the
             * adapter must pass the tapped row's entity in that slot.
             */
            @Override
            public final Object invoke(Object first, Object second, Object third) {
                // A tap on a row offers to open the link again, keep it in the cloud favourites,
                // copy it or delete the row.
                HistoryEntity entity = (HistoryEntity) second;
                BottomMenuDialog menu = new BottomMenuDialog();
                menu.setTitle(entity.getName());
                // Adds the close button, unlike the favourites menu.
                menu.showCloseButton();
                ButtonItem openItem = new ButtonItem();
                openItem.title = "打开链接";
                // Every action receives this activity, the entity and the menu.
                openItem.action = new HistoryOpenLinkAction(HistoryActivity.this, entity, menu);
                menu.addItem(openItem);
                ButtonItem favoriteItem = new ButtonItem();
                favoriteItem.title = "添加到云收藏";
                favoriteItem.action = new HistoryDownloadAction(HistoryActivity.this, entity, menu);
                menu.addItem(favoriteItem);
                ButtonItem copyItem = new ButtonItem();
                copyItem.title = "复制链接";
                copyItem.action = new CopyLinkAction(HistoryActivity.this, entity, menu);
                menu.addItem(copyItem);
                ButtonItem deleteItem = new ButtonItem();
                deleteItem.title = "删除记录";
                // Red text marks the destructive row; parseColor throws on a malformed string, so
                // keep the #RRGGBB form.
                deleteItem.color = Color.parseColor("#F44336");
                deleteItem.action = new HistoryDeleteAction(HistoryActivity.this, entity, menu);
                menu.addItem(deleteItem);
                // showNow commits the transaction at once instead of queueing it as show() does.
                menu.showNow(getSupportFragmentManager(), "menu");
                return Unit.INSTANCE;
            }
        }
        downloadHistoryAdapter.onClickObserver(new ItemClickObserver());
        this.historyAdapter = downloadHistoryAdapter;
    }

    @Override
    public final void initView() {
        ToolbarListBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(1, this));
        // Group 0, id 1, order 0. onMenuItemClick does not look at the id, so any further item
        // added here would also open the clear dialog.
        binding.toolbar.getMenu().add(0, 1, 0, R.string.clear_history).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The activity implements Toolbar.OnMenuItemClickListener itself, so every toolbar menu
        // click lands in onMenuItemClick.
        binding.toolbar.setOnMenuItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(this.historyAdapter);
        // The first load runs after the adapter is set, so the rows have a list to fill.
        launchHistories();
    }

    /**
     * Each call starts a new job in the lifecycle scope, and that scope cancels the job when the
     * activity is destroyed.
     */
    public final void launchHistories() {
        // Rows are read off the main thread and shown on it (HistoryInsertCoroutine).
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryLaunchCoroutine(this, null));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Clearing asks first; the rows go only on the positive button.
        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitleRes(R.string.clear_history);
        // This works only if BottomTextDialog already holds an arguments bundle, because
        // requireArguments throws when there is none.
        dialog.requireArguments().putInt("messageId", R.string.confirm_to_clear_history);
        // No listener is passed for the negative button.
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定清空", new HistoryLoadFunction(this));
        dialog.showNow(getSupportFragmentManager(), "warning");
        // Returning true marks the click as handled.
        return true;
    }
}
