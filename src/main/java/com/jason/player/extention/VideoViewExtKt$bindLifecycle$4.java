/*
 * Lifecycle observer that pauses a video view with its owner and resumes it on return when the
 * shared flag is true. It differs from the other binding in two ways: it touches no orientation,
 * and on ON_DESTROY it releases the view only when enabled is set. In every case it unregisters
 * itself on destroy.
 */
package com.jason.player.extention;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jason.player.view.ExVideoView;
import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.internal.Ref.BooleanRef;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoViewExtKt$bindLifecycle$4 implements LifecycleEventObserver {
    public final BaseVideoView<?> videoView;
    public final BooleanRef listener;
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
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The video pauses with the screen and plays on when it returns, if it played before.
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Saving the flag and writing it back after pause() keeps the "was playing" value that
            // ON_RESUME checks, whatever pause() itself reports to the flag.
            boolean playing = listener.element;
            videoView.pause();
            listener.element = playing;
        } else if (event == Lifecycle.Event.ON_RESUME && listener.element) {
            videoView.resume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            // Released here only when enabled; otherwise its owner releases it.
            if (enabled) {
                videoView.release();
            }
        }
    }
}
