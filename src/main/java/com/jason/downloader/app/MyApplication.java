package com.jason.downloader.app;

import androidx.multidex.MultiDexApplication;

import com.drake.net.NetConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;
import java.io.File;
import adblock.AdBlock;
import app.matrix.ClickThrottle;
import app.torrent2.TaskManager;

import app.downloader.coroutine2.OssHolder;
import app.network.DefaultInterceptor;
import okhttp3.OkHttpClient;

/**
 * MultiDexApplication loads secondary dex files before onCreate on older Android releases.
 */
public final class MyApplication extends MultiDexApplication {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        NativeUtil.classesInit0(24);
    }

    public MyApplication(){
    }

    // The tasks are not restored here: TasksFragment starts TaskService, which restores them. The torrent
    // session starts with TaskManager, which the download directory below builds.
    @Override
    public final void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        OssHolder.init(this);
        // Net's requests read this context, and go through DefaultInterceptor, which points the fixed
        // addresses the code names at the server that app.server names.
        NetConfig.INSTANCE.setApp(this);
        OkHttpClient client = NetConfig.INSTANCE.getOkHttpClient();
        if (!client.interceptors().contains(DefaultInterceptor.INSTANCE)) {
            NetConfig.INSTANCE.setOkHttpClient(client.newBuilder().addInterceptor(DefaultInterceptor.INSTANCE).build());
        }
        // The browser's ad-block rules, fetched and stored off the main thread.
        AdBlock.INSTANCE.update();
        // TaskService posts the restore progress whether or not the tasks tab observes it yet
        // (observeSticky), so events stay on the bus.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false);
        // The download directory the settings hold, or the default one before any is chosen; the tasks
        // tab resets it to the default when it no longer exists.
        String directory = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory");
        TaskManager.InstanceHolder.getInstance().downloadDirectory =
                directory != null ? new File(directory) : ClickThrottle.getDirectory(this, "download");
    }
}
