/*
 * Lifecycle observer that ties a video view to an activity. It pauses the view on ON_PAUSE and
 * resumes it on ON_RESUME only if a shared flag says the video was playing. On ON_DESTROY it
 * unregisters itself, releases the view and, when autoRotate is set, frees the screen orientation.
 * The flag is shared with whatever else tracks playback, so the order of reads and writes around
 * pause matters.
 */
package com.jason.player.extention;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jason.player.view.ExVideoView;
import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.internal.Ref.BooleanRef;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoViewExtKt$bindLifecycle$2 implements LifecycleEventObserver {
    public final AppCompatActivity activity;
    public final BaseVideoView<?> videoView;
    public final BooleanRef listener;
    public final boolean autoRotate;

    static {
        NativeUtil.classesInit0(87);
    }

    public VideoViewExtKt$bindLifecycle$2(final ExVideoView view, final BooleanRef listener, final AppCompatActivity activity, final boolean autoRotate) {
        this.videoView = view;
        this.listener = listener;
        this.activity = activity;
        this.autoRotate = autoRotate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The video pauses with the screen and plays on when it returns, if it played before.
        if (event == Lifecycle.Event.ON_PAUSE) {
            // The flag is read before pause() and written back after it, so whatever pause() sets
            // on the shared flag does not erase whether playback was running; ON_RESUME depends on
            // that saved value.
            boolean playing = listener.element;
            videoView.pause();
            listener.element = playing;
        } else if (event == Lifecycle.Event.ON_RESUME && listener.element) {
            videoView.resume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed before the view is released, so it receives no further
            // events for a released player.
            source.getLifecycle().removeObserver(this);
            videoView.release();
            // With autoRotate the screen is let turn freely again when the player goes.
            if (autoRotate) {
                activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }
}
