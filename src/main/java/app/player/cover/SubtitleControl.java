package app.player.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapter.ActionClickListener2;
import com.mankson.reader.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The title bar: back, the name of the item playing, and the subtitle and audio track buttons.
 */
public final class SubtitleControl extends FrameLayout implements IControlComponent {
    public ControlWrapper wrapper;
    public long lastBackPressTime;
    public final TextView titleView;
    public final View ibSubtitle;
    public final View ibTrack;

    public SubtitleControl(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_title_bar, this, true);
        findViewById(R.id.ibBack).setOnClickListener(new ActionClickListener2(context, this));
        titleView = findViewById(R.id.tvTitle);
        ibSubtitle = findViewById(R.id.tvSubtitles);
        ibTrack = findViewById(R.id.tvAudioTrack);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.wrapper = controlWrapper;
    }

    // The bar comes and goes with the controls.
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        int visibility = isVisible ? VISIBLE : GONE;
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
        onVisibilityChanged(!isLocked, null);
    }
}
