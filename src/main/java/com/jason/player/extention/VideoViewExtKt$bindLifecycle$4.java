package com.jason.player.extention;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jason.player.view.ExVideoView;
import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.internal.Ref.BooleanRef;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Unlike the $2 observer, this one holds no activity. Its enabled flag is fixed when it is built.
 */
public final class VideoViewExtKt$bindLifecycle$4 implements LifecycleEventObserver {
    public final BaseVideoView<?> videoView;
    public final BooleanRef listener;
    /**
     * Captured once in the constructor. Later changes at the call site are not seen here.
     */
    public final boolean enabled;

    static {
        NativeUtil.classesInit0(154);
    }

    public VideoViewExtKt$bindLifecycle$4(final ExVideoView view, final BooleanRef listener, final boolean enabled) {
        this.videoView = view;
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public final native void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
