package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.selector.SpeedAdapter;
import app.ui.handlers.DialogClickRouter;
import com.mankson.reader.R;
import model.SpeedItem;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The playback speed panel: shown from the speed button, it sets the speed picked.
 */
public final class LiveComponent extends LinearLayout implements IControlComponent {
    public static final int DEFAULT_VALUE = 0;
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};
    public ControlWrapper wrapper;
    public final SpeedAdapter adapter = new SpeedAdapter(1.0f);

    @SuppressLint("NotifyDataSetChanged")
    public LiveComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(new DialogClickRouter(5, this));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        for (float speed : SPEEDS) {
            adapter.addData(new SpeedItem(speed, speed + "x"));
        }
        adapter.listener = item -> {
            adapter.notifyDataSetChanged();
            wrapper.setSpeed(item.speed);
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
