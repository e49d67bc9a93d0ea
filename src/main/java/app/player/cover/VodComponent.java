package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.player.selector.SelectAdapter;
import com.mankson.reader.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The play list panel: shown from the episodes button, it plays the item picked.
 */
public final class VodComponent extends LinearLayout implements IControlComponent {
    public ControlWrapper wrapper;
    public final SelectAdapter adapter = new SelectAdapter();

    @SuppressLint("NotifyDataSetChanged")
    public VodComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(view -> setVisibility(GONE));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.listener = position -> {
            setVisibility(GONE);
            AppContext.PlayerHolder.getInstance().setIndex(position);
        };
        recyclerView.setAdapter(adapter);
    }

    // Each time it is shown the panel lists the shared play list, the current item marked.
    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE) {
            AppContext player = AppContext.PlayerHolder.getInstance();
            adapter.setData(player.playList);
            adapter.selectedIndex = player.index;
            adapter.notifyDataSetChanged();
        }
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
