/*
 * Manages tracker subscriptions: one list shows the subscriptions and another the trackers they
 * supply, both filled by observers of TrackerSubscribeViewModel. A tracker click copies it; a
 * subscription click opens a menu handled by SubscribeActionHandler; the toolbar's update-all item
 * and the add button have their own listeners. initView shows the loading state and then starts
 * both loads.
 */
package com.jason.downloader.ui.activity;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DeviceTrackerAdapter;
import app.adapter.TrackerSubscribeAdapter;
import app.binding.SubscribeBindingBase;
import app.model.Option;
import app.torrent.ToastUtilsKt;
import app.ui.dialog.MenuDialog;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.DispatchObserver2;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.ObserverDispatcher;
import app.ui.handlers.SubscribeActionHandler;
import app.ui.handlers.TrackerSubscribeMenuListener;
import app.ui.handlers.ViewStateObserver;
import app.viewmodel.TrackerSubscribeViewModel;

import clipboard.ClipboardUtils;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class TrackerSubscribeActivity extends BaseBindActivity<SubscribeBindingBase> {
    public static final int defaultLimit;
    /**
     * The TrackerSubscribeViewModel, set in initView.
     */
    public TrackerSubscribeViewModel trackerAdapter;
    /**
     * Goes into trackersList; its clicks carry a tracker String.
     */
    public final DeviceTrackerAdapter subscribeAdapter;
    /**
     * Goes into subscribesList; its clicks carry an Option.
     */
    public final TrackerSubscribeAdapter listAdapter;

    static {
        defaultLimit = 0;
        NativeUtil.classesInit0(10);
    }

    public TrackerSubscribeActivity() {
        super(com.mankson.reader.R.layout.activity_tracker_subscribe);
        DeviceTrackerAdapter deviceTrackerAdapter = new DeviceTrackerAdapter(1);
        // Gets the tracker as a String in its second argument; the other two are ignored.
        final class SubscribeClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(167);
            }

            public SubscribeClickHandler() {
                super(3);
            }

            /**
             * A click on a tracker copies it.
             */
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                ClipboardUtils.copyText(TrackerSubscribeActivity.this, (String) p1);
                ToastUtilsKt.showToast(TrackerSubscribeActivity.this, "已复制");
                return kotlin.Unit.INSTANCE;
            }
        }
        deviceTrackerAdapter.onClickObserver(new SubscribeClickHandler());
        subscribeAdapter = deviceTrackerAdapter;
        TrackerSubscribeAdapter trackerSubscribeAdapter = new TrackerSubscribeAdapter();
        // Gets the clicked Option as its second argument; its description becomes the dialog
        // title.
        final class TrackerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(171);
            }

            public TrackerClickHandler() {
                super(3);
            }

            /**
             * A click on a subscription offers update, copy link and delete (SubscribeActionHandler).
             */
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                Option option = (Option) p1;
                MenuDialog dialog = new MenuDialog(TrackerSubscribeActivity.this);
                dialog.setTitle(option.description);
                // Ids 0 to 2 tag update, copy link and delete; SubscribeActionHandler, set as
                // itemFilter below, is what reacts to the chosen one.
                MenuDialog.addMenuItem(dialog, 0, "更新");
                MenuDialog.addMenuItem(dialog, 1, "复制链接");
                MenuDialog.addMenuItem(dialog, 2, "删除");
                dialog.itemFilter = new SubscribeActionHandler(TrackerSubscribeActivity.this, option);
                dialog.show();
                return kotlin.Unit.INSTANCE;
            }
        }
        trackerSubscribeAdapter.onClickObserver(new TrackerClickHandler());
        listAdapter = trackerSubscribeAdapter;
    }

    /**
     * The subscriptions above, the trackers they brought below; each list's observer fills it.
     */
    @Override
    public final void initView() {
        SubscribeBindingBase binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(2, this));
        MenuItem updateAll = binding.toolbar.getMenu().add("全部更新");
        // Keeps update-all in the toolbar instead of the overflow menu.
        updateAll.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateAll.setOnMenuItemClickListener(new TrackerSubscribeMenuListener(this));
        binding.addButton.setOnClickListener(new ClickActionDispatcher(3, this));
        binding.subscribesList.setLayoutManager(new LinearLayoutManager(this));
        binding.subscribesList.setAdapter(listAdapter);
        binding.trackersList.setLayoutManager(new LinearLayoutManager(this));
        binding.trackersList.setAdapter(subscribeAdapter);
        // Scoped to this activity, so the model survives rotation and the observers reattach to
        // it.
        TrackerSubscribeViewModel viewModel = new ViewModelProvider(this).get(TrackerSubscribeViewModel.class);
        trackerAdapter = viewModel;
        // Four live data, each with its own observer: subscriptions, trackers, status and error
        // messages.
        viewModel.subscribes.observe(this, new ViewStateObserver(2, this));
        viewModel.trackers.observe(this, new DispatchObserver2(1, this));
        viewModel.status.observe(this, new ObserverDispatcher(1, this));
        viewModel.errorMessage.observe(this, new MultiCaseObserver(3, this));
        // Loading state first, then both loads start.
        binding.stateLayout.showLoading(null);
        viewModel.loadTrackerSubscribes();
        viewModel.loadTrackers();
    }
}
