/*
 * The control bar for file playback. The controller drives it through play-state and player-state
 * callbacks and periodic setProgress calls. The seek bar's own listener pauses those progress
 * calls during a drag and seeks when the drag ends. The isDragging flag is shared between the two
 * paths.
 */
package app.player.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.AppContext;
import app.net.DispatchRunnable;
import app.ui.handlers.ViewClickListener;
import com.mankson.reader.R;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The control bar of a file (not live): play, next, position and seek, speed, episodes, scale and
 * full screen.
 */
public final class ControlView extends BarComponent implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_MODE = 0;
    public final View ibPlay;
    public final View ibNext;
    public final View ibSpeed;
    public final View ibSelect;
    public final View ibScale;
    public final SeekBar seekBar;
    public final TextView positionView;
    public final TextView durationView;
    public boolean isDragging;

    public ControlView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_vod_control_view, this, true);
        ibPlay = findViewById(R.id.ibPlay);
        ibPlay.setOnClickListener(new ViewClickListener(6, this));
        ibNext = findViewById(R.id.ibNext);
        // Hidden until onPlayerStateChanged finds full screen and a next entry.
        ibNext.setVisibility(GONE);
        ibSpeed = findViewById(R.id.tvSpeed);
        ibSelect = findViewById(R.id.tvSelect);
        ibScale = findViewById(R.id.tvScale);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        positionView = findViewById(R.id.tvCurrentPosition);
        durationView = findViewById(R.id.tvDuration);
        findViewById(R.id.ibFullscreen).setOnClickListener(view -> new DispatchRunnable(3, this).run());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play states -1, 0, 1, 2, 5 and 8 hide the whole bar. Only state 0 also empties both
        // seek-bar tracks, so a fresh start does not show old progress.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                if (playState == 0) {
                    seekBar.setProgress(0);
                    seekBar.setSecondaryProgress(0);
                }
                break;
            // States 3 and 7 mark the play button as selected and start progress updates. State 4
            // only clears the mark. State 6 also stops the updates.
            case 3:
            case 7:
                ibPlay.setSelected(true);
                wrapper.startProgress();
                break;
            case 4:
                ibPlay.setSelected(false);
                break;
            case 6:
                wrapper.stopProgress();
                ibPlay.setSelected(false);
                break;
            default:
                break;
        }
    }

    // Next, episodes and scale are offered in full screen only.
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 11 counts as full screen. Next is shown only when the shared player reports
        // a next entry. Episodes are shown only when its playlist holds more than one item.
        boolean isFullScreen = playerState == 11;
        AppContext player = AppContext.PlayerHolder.getInstance();
        ibNext.setVisibility(isFullScreen && player.hasNext() ? VISIBLE : GONE);
        ibSelect.setVisibility(isFullScreen && player.playList.size() > 1 ? VISIBLE : GONE);
        ibScale.setVisibility(isFullScreen ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
        // During a drag, updates are dropped so the thumb is not pulled away from under the
        // finger.
        if (isDragging) {
            return;
        }
        // With a duration of 0 or less, the seek bar is left alone, but both time labels are still
        // written.
        if (duration > 0) {
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            // Buffered percent turned into a position, e.g. 40% of 120000 ms gives 48000.
            seekBar.setSecondaryProgress(wrapper.getBufferedPercentage() * duration / 100);
        }
        positionView.setText(PlayerUtils.stringForTime(position));
        durationView.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags update the label here. Otherwise setProgress writes it.
        if (fromUser) {
            positionView.setText(PlayerUtils.stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Stopping the fade-out keeps the controls on screen while the finger is down.
        isDragging = true;
        wrapper.stopProgress();
        wrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // isDragging is cleared before startProgress, so the next progress update is applied
        // again.
        wrapper.seekTo(bar.getProgress());
        isDragging = false;
        wrapper.startProgress();
        wrapper.startFadeOut();
    }
}
