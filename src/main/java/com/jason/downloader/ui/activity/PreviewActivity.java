/*
 * A video player screen for previewing a download before it finishes. PreviewVideoViewModel does
 * the work: onCreate wires three of its live data to observers and starts either the torrent
 * coroutine or startThunderPreview from the intent, and onDestroy stops the engine task whose id
 * the model holds.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;

import app.viewmodel.PreviewVideoViewModel;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.torrent2.SessionManager;
import app.ui.handlers.ActionObserver;
import app.ui.handlers.DispatchObserver;
import app.ui.handlers.PreviewStateObserver;
import app.viewmodel.TorrentPreviewCoroutineKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.jason.player.activity.VideoPlayActivity;
import com.nmmedit.protect.NativeUtil;

public final class PreviewActivity extends VideoPlayActivity {
    public static final int defaultMode;
    /**
     * Assigned in onCreate after super.onCreate; onDestroy tolerates it being null.
     */
    public PreviewVideoViewModel previewHelper;

    static {
        defaultMode = 0;
        NativeUtil.classesInit0(164);
    }

    /**
     * Plays one file of a torrent ("previewTorrent", "previewTorrentIndex") or a link
     * ("previewURL", "previewName") as soon as the engine has enough of it in the preview folder.
     * The engine's messages come as toasts, its speed in the info line.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewHelper = new ViewModelProvider(this).get(PreviewVideoViewModel.class);
        previewHelper.getPreviewResult().observe(this, new PreviewStateObserver());
        previewHelper.getMessages().observe(this, new DispatchObserver(1, this));
        previewHelper.getStatusText().observe(this, new ActionObserver(1, timeView));
        String torrent = getIntent().getStringExtra("previewTorrent");
        String url = getIntent().getStringExtra("previewURL");
        if (torrent != null) {
            // A missing index means the torrent's first file, 0.
            int index = getIntent().getIntExtra("previewTorrentIndex", 0);
            PreviewVideoViewModel model = previewHelper;
            // Launched in the view model's scope, so it survives a configuration change and ends
            // when the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (scope, cont) -> TorrentPreviewCoroutineKt.torrentPreviewCoroutine((CoroutineScope) scope, model, torrent, index, (Continuation) cont));
        } else if (url != null) {
            String name = getIntent().getStringExtra("previewName");
            // Without previewName the URL itself serves as the name.
            previewHelper.startThunderPreview(name != null ? name : url, url);
        }
    }

    /** The engine's preview task ends with the screen. */
    @Override
    public final void onDestroy() {
        // An id of -1 is skipped; any other id is stopped through SessionManager.
        if (previewHelper != null && previewHelper.getTaskId() != -1L) {
            SessionManager.getInstance().stopTask(previewHelper.getTaskId());
        }
        super.onDestroy();
    }
}
