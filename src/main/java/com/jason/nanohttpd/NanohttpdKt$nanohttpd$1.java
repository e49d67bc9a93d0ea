package com.jason.nanohttpd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nmmedit.protect.NativeUtil;

/**
 * Receives every lifecycle event from the owner it is registered on.
 */
public final class NanohttpdKt$nanohttpd$1 implements LifecycleEventObserver {
    static {
        NativeUtil.classesInit0(76);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // It holds no server: when its owner is destroyed it only takes itself off the lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
