package com.jason.downloader.ui.activity;

import app.adapter.DeviceTrackerAdapter;
import app.adapter.TrackerSubscribeAdapter;
import app.binding.SubscribeBindingBase;
import viewmodel.TrackerSubscribeViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class TrackerSubscribeActivity extends BaseBindActivity<SubscribeBindingBase> {
    public static final int defaultLimit;
    /**
     * Typed as TrackerSubscribeViewModel and not set in the constructor, so it is null until
     * assigned.
     */
    public TrackerSubscribeViewModel trackerAdapter;
    public final DeviceTrackerAdapter subscribeAdapter;
    /**
     * Both adapters are final and built in the constructor, so they are set once it returns.
     */
    public final TrackerSubscribeAdapter listAdapter;

    static {
        defaultLimit = 0;
        NativeUtil.classesInit0(10);
    }

    public TrackerSubscribeActivity() {
        super(com.mankson.reader.R.layout.activity_tracker_subscribe);
        DeviceTrackerAdapter deviceTrackerAdapter = new DeviceTrackerAdapter(1);
        // Three-argument handlers. Each passes 3 to the superclass, matching the parameters of e.
        final class SubscribeClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(167);
            }

            public SubscribeClickHandler() {
                super(3);
            }

            @Override
            public final native Object invoke(Object p0, Object p1, Object p2);
        }
        // Each adapter gets its own click handler before it is stored, so neither field ever holds
        // an adapter without one.
        deviceTrackerAdapter.onClickObserver(new SubscribeClickHandler());
        subscribeAdapter = deviceTrackerAdapter;
        TrackerSubscribeAdapter trackerSubscribeAdapter = new TrackerSubscribeAdapter();
        final class TrackerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(171);
            }

            public TrackerClickHandler() {
                super(3);
            }

            @Override
            public final native Object invoke(Object p0, Object p1, Object p2);
        }
        trackerSubscribeAdapter.onClickObserver(new TrackerClickHandler());
        listAdapter = trackerSubscribeAdapter;
    }

    @Override
    public final native void initView();
}
