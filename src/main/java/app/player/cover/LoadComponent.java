/*
 * Shows a progress spinner with a white caption under it, stacked vertically and centred, while
 * the player is in play state 1 or 6, and hides it for any other play state. The caption comes
 * from setLoadingText and stays until replaced. attach only stores the controller's wrapper, and
 * the remaining controller callbacks leave the view as it is.
 */
package app.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The spinner and its text while the video is preparing or buffering.
 */
public final class LoadComponent extends LinearLayout implements IControlComponent {
    public ControlWrapper wrapper;
    public final TextView textView;

    public LoadComponent(Context context) {
        super(context);
        // Starts hidden, so nothing shows until the first play-state callback reports 1 or 6.
        setVisibility(GONE);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        addView(textView);
    }

    /**
     * Can be called while hidden: the text is kept in the view and appears the next time the
     * component becomes visible.
     */
    public final void setLoadingText(String loadingText) {
        textView.setText(loadingText);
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
    }

    // 1 preparing, 6 buffering.
    @Override
    public void onPlayStateChanged(int playState) {
        // Any other value hides it, so a player going from 6 to any other state (for example 3)
        // loses the spinner at once.
        setVisibility(playState == 1 || playState == 6 ? VISIBLE : GONE);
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
