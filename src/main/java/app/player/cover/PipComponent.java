package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.selector.TrackAdapter;
import app.ui.handlers.ActionClickListener;
import com.mankson.reader.R;
import xyz.doikki.videoplayer.controller.TrackControl;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The subtitle panel: shown (with the player's subtitles) from the subtitle button, it selects
 * the subtitle picked.
 */
public final class PipComponent extends LinearLayout implements IControlComponent {
    public static final int DEFAULT_ID = 0;
    public ControlWrapper wrapper;
    public final TrackAdapter adapter = new TrackAdapter(-1);

    @SuppressLint("NotifyDataSetChanged")
    public PipComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(new ActionClickListener(9, this));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.listener = track -> {
            adapter.selectedIndex = track.index;
            TrackControl.selectTrack(wrapper, track);
            setVisibility(GONE);
            wrapper.startFadeOut();
        };
        recyclerView.setAdapter(adapter);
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
        // Showing or hiding the controls closes the panel.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
