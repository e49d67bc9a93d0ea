/*
 * Back-press handler for the player screen that is registered already enabled (super(true)). It
 * reads the lock and full-screen state from the activity on each press.
 */
package com.jason.player.activity;

import androidx.activity.OnBackPressedCallback;

import android.widget.Toast;

import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class VideoPlayActivity$BackPressedCallback extends OnBackPressedCallback {
    public final VideoPlayActivity activity;

    static {
        NativeUtil.classesInit0(135);
    }

    public VideoPlayActivity$BackPressedCallback(final VideoPlayActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Locked: nothing but a hint; full screen: back to the normal view; else the player leaves.
        activity.isLocked = activity.getController().isLocked();
        // isLocked is refreshed from the controller first, so the activity's field also holds the
        // current lock state for other readers.
        if (activity.isLocked) {
            Toast.makeText(activity, R.string.please_unlock_screen_first, Toast.LENGTH_SHORT).show();
        } else if (activity.getVideoView().isFullScreen()) {
            // The value 1 requests portrait (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) before full
            // screen is left.
            activity.setRequestedOrientation(1);
            activity.getVideoView().stopFullScreen();
        } else {
            activity.onPostedTask();
        }
    }
}
