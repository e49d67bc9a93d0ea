/*
 * A full-screen top strip with a back button, the clock and the battery level. onVisibilityChanged
 * decides whether it shows, using the wrapper's full-screen and lock state. The other callbacks
 * feed into that method. The battery text comes from a receiver that is registered only while the
 * view is attached to a window.
 */
package app.player.cover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.mankson.reader.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * In full screen, with the controls: a back button that leaves full screen, the time and the
 * battery level.
 */
public final class BatteryComponent extends LinearLayout implements IControlComponent {
    public ControlWrapper wrapper;
    public final TextView timeView;
    public final TextView batteryView;
    /**
     * Level as a percentage of scale, e.g. level 45 with scale 50 gives "90%". Math.max keeps a
     * scale of 0 from dividing by zero. A missing level reads as 0%.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            batteryView.setText(level * 100 / Math.max(scale, 1) + "%");
        }
    };

    public BatteryComponent(Context context) {
        super(context);
        // Starts hidden, and shows only once onVisibilityChanged allows it.
        setVisibility(GONE);
        setGravity(Gravity.TOP);
        ImageButton back = new ImageButton(context);
        back.setImageResource(R.drawable.ic_arrow_back_black_24);
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setOnClickListener(new FullScreenClickListener(this, context));
        addView(back);
        View space = new View(context);
        // A zero-width view with weight 1 takes the free space, which pushes the time and battery
        // texts to the right end.
        addView(space, new LayoutParams(0, 1, 1f));
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(timeView);
        batteryView = new TextView(context);
        batteryView.setTextColor(Color.WHITE);
        batteryView.setPadding(24, 0, 24, 0);
        addView(batteryView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
        // soon as it is registered.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow. Each attach is matched by exactly one
        // unregister.
        getContext().unregisterReceiver(batteryReceiver);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.wrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Shown only when asked to show, in full screen and not locked. Reading the wrapper needs
        // attach to have run.
        int visibility = isVisible && wrapper.isFullScreen() && !wrapper.isLocked() ? VISIBLE : GONE;
        if (visibility == VISIBLE) {
            // The clock is set each time the strip is shown and does not tick while it stays
            // visible.
            timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Shows only in player state 11 while the controls are showing. Any other player state
        // hides it.
        onVisibilityChanged(playerState == 11 && wrapper.isShowing(), null);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking still passes through the full-screen and lock checks above, so the strip
        // reappears only in full screen.
        onVisibilityChanged(!isLocked, null);
    }
}
