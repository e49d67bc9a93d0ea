/*
 * Inflates the title-bar layout and wires the back button to ActionClickListener2 with the context
 * and this bar. The title text view and the subtitle and audio-track buttons are kept in public
 * fields so other code can fill and wire them. The bar starts hidden.
 */
package app.player.cover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.ActionClickListener2;
import com.mankson.reader.R;

/**
 * The title bar: back, the name of the item playing, and the subtitle and audio track buttons.
 */
public final class SubtitleControl extends BarComponent {
    public long lastBackPressTime;
    public final TextView titleView;
    public final View ibSubtitle;
    public final View ibTrack;

    public SubtitleControl(Context context) {
        super(context);
        // Hidden at first, so the bar does not show before something makes it visible.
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
}
