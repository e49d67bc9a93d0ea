/*
 * VideoView subclass that passes each video size change on to at most one optional listener. The
 * base class handles the change first.
 */
package com.jason.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nmmedit.protect.NativeUtil;

import xyz.doikki.videoplayer.player.VideoView;

public class ExVideoView extends VideoView {

    /**
     * A single slot: setting a new listener replaces the old one, and null stops forwarding.
     */
    public OnSizeChangedListener sizeChangedListener;

    static {
        NativeUtil.classesInit0(35);
    }

    public ExVideoView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        // The base class handles the new size before the listener is told.
        super.onVideoSizeChanged(width, height);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(width, height);
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height);
    }
}
