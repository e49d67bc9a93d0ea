/*
 * Click handler that leaves full-screen playback: when the owner's control wrapper reports full
 * screen, it finds the hosting Activity from the stored context, forces portrait orientation, then
 * asks the wrapper to stop full screen.
 */
package app.player.cover;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class FullScreenClickListener implements View.OnClickListener {
    public final BatteryComponent owner;
    public final Context context;

    public FullScreenClickListener(BatteryComponent owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View it) {
        ControlWrapper wrapper = owner.wrapper;
        if (wrapper.isFullScreen()) {
            Activity mActivity = PlayerUtils.scanForActivity(context);
            // If the context is not backed by an Activity, nothing happens, not even
            // stopFullScreen.
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                owner.wrapper.stopFullScreen();
            }
        }
    }
}
