/*
 * An overlay showing the value that a slide gesture is changing. onStartSlide shows it on top, and
 * onStopSlide hides it again. In between, the position, brightness and volume callbacks rewrite
 * its single centred text. The controller's visibility, play-state, player-state, progress and
 * lock callbacks are left empty, so only the slide calls move this view.
 */
package app.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * What a slide on the video changes, while it lasts: the position sought, the brightness or the
 * volume.
 */
public final class GestureComponent extends FrameLayout implements IGestureComponent {
    public ControlWrapper wrapper;
    public final TextView textView;

    public GestureComponent(Context context) {
        super(context);
        setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        textView.setPadding(24, 12, 24, 12);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onStartSlide() {
        // The controls are hidden first, and bringToFront puts this view above the other
        // components. The overlay is then drawn on its own.
        wrapper.hide();
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Shows the slide target against the total duration. currentPosition is not shown.
        textView.setText(PlayerUtils.stringForTime(slidePosition) + " / " + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        // The percent is shown exactly as the gesture reports it, with no clamping here.
        textView.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        textView.setText("音量 " + percent + "%");
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Only onStartSlide uses the wrapper, so attach has to come before the first slide.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.wrapper = controlWrapper;
    }

    /**
     * Left empty so that showing or hiding the controls does not touch the overlay in the middle
     * of a slide.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
