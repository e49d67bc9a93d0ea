/*
 * Shows a video player screen that runs through the app-wide AppContext player. onCreate builds
 * the layout and controller and hooks the view's state, size and lifecycle listeners. It then
 * registers this screen with the shared player as its view, together with a settings listener that
 * loads selected items and an exit listener for the end of the list. After that, the item or list
 * named in the intent extras is handed to the shared player. Leaving normally goes through
 * onPostedTask. onDestroy clears the shared playlist only while the shared player still points at
 * this screen's view.
 */
package com.jason.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jason.player.view.ExVideoView;
import com.nmmedit.protect.NativeUtil;

import app.player.StandardVideoController;
import app.core.AppContext;
import app.model.SelectItem;
import app.server.DocumentServer;
import app.ui.handlers.ViewClickListener;
import com.google.android.exoplayer2.analytics.VideoPlayerCallbackAdapter;
import com.jason.player.extention.VideoViewExtKt$bindLifecycle$2;
import com.mankson.reader.R;
import extension.StateRefListener;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import viewsize.ViewSizeUtils;

/**
 * 播放界面
 */
public class VideoPlayActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * ActionListener seeks the next started item to this position when it is above zero, then
     * resets it to 0.
     */
    public long lastPosition;
    /**
     * Decides whether a selected item starts at once, and also gives the starting value of the
     * shared playing flag in onCreate.
     */
    public boolean autoPlay = true;
    public ExVideoView videoView;
    public StandardVideoController controller;
    public TextView titleView;
    public View contentView;
    public TextView timeView;

    /**
     * Refreshed from the controller on each back press.
     */
    public boolean isLocked;

    /**
     * Set by PlayerStateListener when the player state is 11.
     */
    public boolean isFullscreen;

    /**
     * Set by PlayerStateListener when the play state is 4.
     */
    public boolean isPaused;

    static {
        NativeUtil.classesInit0(8);
    }

    /**
     * This getter and the two below throw Kotlin's uninitialized-property exception if they are
     * called before onCreate has assigned the field.
     */
    public final StandardVideoController getController() {
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        return controller;
    }

    public final View getContentView() {
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
        }
        return contentView;
    }

    public final ExVideoView getVideoView() {
        if (videoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
        }
        return videoView;
    }

    /**
     * Leaves the player (after the close button's spin, on back, at the end of the list): the
     * view, the document server and the shared list are released.
     */
    public final void onPostedTask() {
        getVideoView().release();
        DocumentServer.Holder.getInstance().release();
        AppContext.PlayerHolder.getInstance().clearPlaylist();
        finish();
    }

    public final void resizeVideo(int width, int height) {
        // As in the dialog player: the box keeps the video's ratio, between 9:16 and 16:9.
        if (width > 0 && height > 0) {
            // Worked cases: 1280x720 gives 1.7777778, which is not above the limit, so the box
            // becomes 1280:720; 720x1600 gives 0.45, so it is clamped to 1080:1920. A width or
            // height of zero or less leaves the box unchanged.
            float ratio = ((float) width) / ((float) height);
            if (ratio < 0.5625f) {
                ViewSizeUtils.applyRatio(getContentView(), 1080, 1920);
            } else if (ratio > 1.7777778f) {
                ViewSizeUtils.applyRatio(getContentView(), 1920, 1080);
            } else {
                ViewSizeUtils.applyRatio(getContentView(), width, height);
            }
        }
    }

    /**
     * Plays what the extras name, read as VideoPlayDialog reads its arguments: "url" or "file"
     * alone, or a list ("data" items, "fileData" files) from "index".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_play_dialog);
        timeView = findViewById(R.id.tvInfo);
        titleView = findViewById(R.id.tvSubtitle);
        contentView = findViewById(R.id.videoHolder);
        videoView = findViewById(R.id.videoView);
        // Starts with a 16:9 box until the video reports its real size.
        ViewSizeUtils.applyRatio(contentView, 1920, 1080);
        findViewById(R.id.ibClose).setOnClickListener(new ViewClickListener(5, this));
        Intent intent = getIntent();
        controller = new StandardVideoController(this);
        controller.setEnableOrientation(intent.getBooleanExtra("enableOrientation", false));
        videoView.setVideoController(controller);
        videoView.setLooping(intent.getBooleanExtra("enableLoop", false));
        videoView.setOnSizeChangedListener(new VideoPlayerCallbackAdapter(this));
        videoView.addOnStateChangeListener(new VideoPlayActivity$PlayerStateListener(this));
        // One flag, seeded from autoPlay, is shared by StateRefListener and the lifecycle
        // observer; the observer resumes on ON_RESUME only while the flag is true.
        BooleanRef playing = new BooleanRef();
        playing.element = autoPlay;
        videoView.addOnStateChangeListener(new StateRefListener(playing));
        // autoRotate is false here, so on ON_DESTROY the observer releases the view but leaves the
        // orientation alone.
        getLifecycle().addObserver(new VideoViewExtKt$bindLifecycle$2(videoView, playing, this, false));
        getOnBackPressedDispatcher().addCallback(this, new VideoPlayActivity$BackPressedCallback(this));

        // The shared player remembers this view, which is what lets onDestroy tell whether it
        // still belongs to this screen.
        AppContext player = AppContext.PlayerHolder.getInstance();
        player.playerView = videoView;
        videoView.addOnStateChangeListener(player.stateListener);
        player.settingsListeners.add(new VideoPlayActivity$ActionListener(this));
        player.exitListeners.add(new VideoPlayActivity$LockOrientationAction(this));
        String url = intent.getStringExtra("url");
        Serializable file = intent.getSerializableExtra("file");
        // "url" takes precedence over "file". The name is the part after the last '/', so
        // ".../movies/a.mp4" gives "a.mp4", and a url with no '/' gives the whole string because
        // -1 + 1 = 0.
        if (url != null) {
            player.addItem(new SelectItem(url.substring(url.lastIndexOf('/') + 1), url));
            player.play();
        } else if (file instanceof File) {
            player.addItem(new SelectItem(((File) file).getName(), ((File) file).getAbsolutePath()));
            player.play();
        }
        // "data" is used in preference to "fileData", and entries that are neither SelectItem nor
        // File are skipped. This list is read even after a single url or file was added, so both
        // can reach the player.
        ArrayList<SelectItem> items = new ArrayList<>();
        Serializable data = intent.getSerializableExtra("data");
        Serializable fileData = intent.getSerializableExtra("fileData");
        for (Object entry : data instanceof ArrayList ? (ArrayList<?>) data : fileData instanceof ArrayList ? (ArrayList<?>) fileData : new ArrayList<>()) {
            if (entry instanceof SelectItem) {
                items.add((SelectItem) entry);
            } else if (entry instanceof File) {
                items.add(new SelectItem(((File) entry).getName(), ((File) entry).getAbsolutePath()));
            }
        }
        // An empty or missing list leaves the playlist alone; with no "index" extra, playback
        // starts at position 0.
        if (!items.isEmpty()) {
            player.setPlaylist(items);
            player.setIndex(intent.getIntExtra("index", 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Left without onPostedTask (the system closed it): the shared player forgets this screen.
        AppContext player = AppContext.PlayerHolder.getInstance();
        // The comparison is by reference, so once another screen has set its own view, this screen
        // does not clear that screen's list.
        if (player.playerView == videoView) {
            player.clearPlaylist();
        }
    }
}
