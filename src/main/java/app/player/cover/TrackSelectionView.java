/*
 * A track-picker overlay for a video player controller. It starts hidden and inflates a layout
 * with a list and an outer area. attach must run before the state and visibility callbacks,
 * because they use controlWrapper; it builds the list adapter seeded with the player's currently
 * selected track. Picking a track hides the overlay, records the choice, passes it to the player
 * and starts the controller fade-out. Any player-state or controller-visibility change while the
 * overlay is shown closes it the same way.
 */
package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.ui.handlers.ViewClickRouter;
import app.player.selector.TrackAdapter;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.controller.TrackControl;
import xyz.doikki.videoplayer.model.TimedText;
import xyz.doikki.videoplayer.model.Track;

public final class TrackSelectionView extends LinearLayout implements IControlComponent {
    
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public TrackAdapter adapter;

    public TrackSelectionView(Context context) {
        super(context, null);
        // Shown only from outside; the callbacks below act only while it is VISIBLE.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        // Clicks on the outer area go through ViewClickRouter with this view as target.
        getView().findViewById(R.id.outView).setOnClickListener(new ViewClickRouter(4, this));
        View root = getView();
        View view = root.findViewById(R.id.rvData);
        recyclerView = (RecyclerView) view;
    }

    @Override
    public View getView() {
        return this;
    }

    public ControlWrapper controlWrapper;

    @Override
    public void attach(final ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        // Seeding with the player's current selection lets the list mark the active track when it
        // opens.
        final TrackAdapter adapter = new TrackAdapter(TrackControl.getSelectedTrackIndex(controlWrapper));
        adapter.listener = new TrackAdapter.OnTrackClickListener() {
            @Override
            public void onTrackClick(Track track) {
                TrackSelectionView.this.setVisibility(GONE);
                // The adapter's own index is updated before the player is told, so its marker
                // matches the chosen track.
                adapter.selectedIndex = track.index;
                TrackControl.selectTrack(controlWrapper, track);
                controlWrapper.startFadeOut();
            }
        };
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Uses controlWrapper, so this requires attach to have run first.
        if (getVisibility() == VISIBLE) {
            controlWrapper.startFadeOut();
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Closes the overlay whether isVisible is true or false, the same way as
        // onPlayerStateChanged.
        if (getVisibility() == VISIBLE) {
            controlWrapper.startFadeOut();
            setVisibility(GONE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public void onTimedText(TimedText text) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
