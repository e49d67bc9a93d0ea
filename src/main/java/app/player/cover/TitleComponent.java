package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.selector.ScaleAdapter;
import app.ui.handlers.ViewClickListener;
import com.mankson.reader.R;
import model.ScaleItem;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The picture scale panel: shown from the scale button, it sets the scale picked.
 */
public final class TitleComponent extends LinearLayout implements IControlComponent {
    public static final int DEFAULT_ID = 0;
    private static final String[] NAMES = {"默认", "16:9", "4:3", "填充", "原始", "裁剪"};
    public ControlWrapper wrapper;
    public final ScaleAdapter adapter = new ScaleAdapter();

    @SuppressLint("NotifyDataSetChanged")
    public TitleComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(new ViewClickListener(7, this));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < NAMES.length; i++) {
            adapter.addData(new ScaleItem(i, NAMES[i]));
        }
        adapter.listener = item -> {
            adapter.selectedIndex = item.index;
            adapter.notifyDataSetChanged();
            wrapper.setScreenScaleType(item.index);
            setVisibility(GONE);
            wrapper.startFadeOut();
        };
        recyclerView.setAdapter(adapter);
    }

    public final void show() {
        setVisibility(VISIBLE);
        bringToFront();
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
