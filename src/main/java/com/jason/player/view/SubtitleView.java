package com.jason.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import xyz.doikki.videoplayer.model.TimedText;

/**
 * The subtitle line over the video: shown while the player has timed text for the moment.
 */
public class SubtitleView extends AppCompatTextView {
    public TimedText timedText;

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateSubtitle() {
        setText(timedText != null ? timedText.toString() : null);
        setVisibility(timedText != null ? VISIBLE : GONE);
    }
}
