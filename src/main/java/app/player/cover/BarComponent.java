/*
 * Base of the player bars. It keeps the controller's wrapper from attach, follows the controls'
 * show and hide calls, and ties its own visibility to the lock state. Subclasses override the
 * play-state and progress hooks, which do nothing here.
 */
package app.player.cover;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A player bar (the control bar, the title bar): it keeps the controller's wrapper, comes and goes
 * with the controls, and hides while the screen is locked.
 */
public abstract class BarComponent extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs. Subclasses call through it, so they need attach to have run first.
     */
    public ControlWrapper wrapper;

    public BarComponent(Context context) {
        super(context);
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
        int visibility = isVisible ? VISIBLE : GONE;
        // Visibility is set and the animation started only on a real change. A repeated show call
        // therefore does not replay the animation.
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
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar. Unlocking shows it, without animation, even when the controls
        // were not showing.
        onVisibilityChanged(!isLocked, null);
    }
}
