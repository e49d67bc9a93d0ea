/*
 * Inflates the shared track-list layout, in which a tap on the outer area goes to
 * ActionClickListener with code 9 and this panel. Picking a row marks it selected, hands the track
 * to TrackControl.selectTrack with the controller's wrapper, closes the panel and starts fading
 * out the controls.
 */
package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.selector.TrackAdapter;
import app.ui.handlers.ActionClickListener;
import com.mankson.reader.R;
import xyz.doikki.videoplayer.controller.TrackControl;

/**
 * The subtitle panel: shown (with the player's subtitles) from the subtitle button, it selects
 * the subtitle picked.
 */
public final class PipComponent extends PanelComponent {
    public static final int DEFAULT_ID = 0;
    public final TrackAdapter adapter = new TrackAdapter(-1);

    @SuppressLint("NotifyDataSetChanged")
    public PipComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(new ActionClickListener(9, this));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener reads wrapper, which is set only by attach, so the panel must be attached
        // to a controller before any row can be picked.
        adapter.listener = track -> {
            adapter.selectedIndex = track.index;
            TrackControl.selectTrack(wrapper, track);
            setVisibility(GONE);
            wrapper.startFadeOut();
        };
        recyclerView.setAdapter(adapter);
    }
}
