/*
 * Error overlay for the player, hidden until the play state becomes -1, when it moves to the
 * front. It shows a next button only when the player holder has another item, plus a status button
 * routed through ActivityClickRouter. Because it is clickable it consumes taps on its area, and
 * its touch dispatch keeps the parent from intercepting until the finger travels past the touch
 * slop. Its other IControlComponent callbacks do nothing.
 */
package app.player.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.mankson.reader.R;

import app.ui.handlers.ActivityClickRouter;
import app.core.AppContext;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.model.TimedText;

public final class PlayerErrorView extends LinearLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public final static int STATE_IDLE = 0;

    /**
     * Touch-down point, compared against each move to measure drag distance.
     */
    public float downX;
    public float downY;
    public final View nextButton;
    public final View statusButton;

    public PlayerErrorView(Context context) {
        super(context);

        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_error_view, this, true);
        View nextView = findViewById(R.id.btnNext);
        nextView.setOnClickListener(new PlayerClickListener());
        nextButton = nextView;
        View statusView = findViewById(R.id.status_btn);
        statusButton = statusView;
        statusButton.setOnClickListener(new ActivityClickRouter(6, this));
        // Clickable, so taps on the overlay are consumed instead of reaching views beneath it.
        this.setClickable(true);
    }

    @Override
    public View getView() {
        return this;
    }

    public final void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public final void setProgress(int duration, int position) {
    }

    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    public final void onPlayStateChanged(int playState) {
        // -1: error state
        if (playState == -1) {
            this.bringToFront();
            setVisibility(View.VISIBLE);
            // Re-checked on every error, so the button follows the holder's current position in
            // the playlist.
            nextButton.setVisibility(AppContext.PlayerHolder.getInstance().hasNext() ? View.VISIBLE : View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public final void onLockStateChanged(boolean isLocked) {
    }

    public final void onPlayerStateChanged(int playerState) {
    }

    public final void onTimedText(TimedText text) {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // On down, the parent is barred from intercepting so the gesture reaches this overlay.
        // Once a move exceeds the scaled touch slop on either axis, interception is allowed again;
        // with a slop of 16 px, a 20 px horizontal drag hands the gesture back. Every event still
        // goes on to super for normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - this.downX);
                float dy = Math.abs(ev.getY() - this.downY);
                if (dx > ViewConfiguration.get(this.getContext()).getScaledTouchSlop() || dy > ViewConfiguration.get(this.getContext()).getScaledTouchSlop())
                    getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(ev);
    }

}
