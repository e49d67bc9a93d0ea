package com.jason.downloader.app;

import androidx.multidex.MultiDexApplication;

import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import app.downloader.coroutine2.OssHolder;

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

    // The rest of the start (Net, the stores, the event bus, the download session) joins as its parts come in.
    @Override
    public final void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        OssHolder.init(this);
    }
}
