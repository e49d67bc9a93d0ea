/*
 * Shows the file tree of a torrent and lets the user choose files. The source arrives by intent as
 * a URL string or a file or content URI; handleIntent sets torrentPath or torrentUri and
 * TorrentFileLoader takes it from there, with the view model's parseResult feeding
 * DispatchObserver. The type boxes check files through checkFiles, back walks up expandedFolders,
 * and onNewIntent clears the adapter's state before handling the new source.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import app.adapter.TorrentSelectAdapter;
import app.matrix.ClickThrottle;
import app.torrent.RecyclerEmptyObserver;
import app.torrent.RecyclerEmptyScrollListener;
import app.torrent2.DirectoryHelper;
import app.ui.handlers.DispatchObserver;
import app.ui.handlers.TorrentFileLoader;
import app.utils.FileExtensionUtil;
import filetree.FileNode;
import app.binding.FavoriteSelectBindingBase;
import app.viewmodel.TorrentParseViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class TorrentParseActivity extends BaseBindActivity<FavoriteSelectBindingBase> {
    public static final int defaultMode;
    public static int Companion;
    public static int DEFAULT_SIZE;
    public final TorrentSelectAdapter torrentState = new TorrentSelectAdapter();
    /**
     * Empty when the source is a URI; torrentPath and torrentUri are set together so only one
     * source is live at a time.
     */
    public String torrentPath = "";
    public TorrentParseViewModel viewModel;
    public Uri torrentUri;

    static {
        defaultMode = 0;
        NativeUtil.classesInit0(104);
    }

    public TorrentParseActivity() {
        super(R.layout.activity_torrent_parse);
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this).get(TorrentParseViewModel.class);
        FavoriteSelectBindingBase binding = getBinding();
        // Keeps a layout manager already set, e.g. from the layout XML.
        if (binding.rvData.getLayoutManager() == null) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        }
        binding.rvData.setAdapter(torrentState);
        // One action serves the data observer and the scroll listener, so the card elevation
        // follows both data changes and scrolls.
        TorrentParseFileAction atTop = new TorrentParseFileAction(this);
        torrentState.registerAdapterDataObserver(new RecyclerEmptyObserver(binding.rvData, atTop));
        binding.rvData.addOnScrollListener(new RecyclerEmptyScrollListener(binding.rvData, atTop));
        binding.ibClose.setOnClickListener(v -> finish());
        // Shown once a torrent is parsed (DispatchObserver).
        binding.ibSelectAll.setVisibility(View.GONE);
        binding.ibSelectAll.setOnClickListener(v -> torrentState.setAllChecked(true));
        // Each box's listener gets the box itself, whose checked state decides: All, Video (3),
        // Image (2), Audio (1), Others (none of these).
        binding.checkAll.setOnClickListener(new TorrentParseSelectAction(this)::invoke);
        binding.checkVideo.setOnClickListener(new TorrentParseDownloadAction(this)::invoke);
        binding.checkImage.setOnClickListener(new TorrentParseSaveAction(this)::invoke);
        binding.checkAudio.setOnClickListener(new TorrentParseTrackerAction(this)::invoke);
        binding.checkOthers.setOnClickListener(new TorrentParseCancelAction(this)::invoke);
        // Nothing can be previewed, sent or kept before a torrent is parsed.
        for (View button : new View[]{binding.btnPreview, binding.btnSend, binding.btnAddFavorite}) {
            button.setAlpha(0.5f);
            button.setEnabled(false);
        }
        binding.stateLayout.showEmptyResource(R.string.torrent_parsing);
        // Last, once the adapter, listeners and view model are in place.
        handleIntent(getIntent());
    }

    /**
     * Checks or unchecks every file of the tree whose type (FileExtensionUtil.getFileType) passes
     * the test, then lets the selection views follow.
     */
    public final void checkFiles(boolean check, IntPredicate type) {
        // Walks allItems rather than the level on screen; folder nodes are tested by name like
        // files.
        for (FileNode item : torrentState.allItems) {
            if (type.test(FileExtensionUtil.getFileType(item.name))) {
                torrentState.setItemChecked(item, check);
            }
        }
        // The callback is null after onDestroy, hence the check.
        if (torrentState.dataChangedCallback != null) {
            torrentState.dataChangedCallback.invoke();
        }
    }

    /**
     * "url" (a magnet, a hash or an http link to a .torrent) is parsed by the view model; "file"
     * and "content" (file:// and content:// uris, as from a VIEW intent's data) are read as bytes.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String uri = intent.getStringExtra("file");
        // A "file" extra takes precedence over "content".
        if (uri == null) {
            uri = intent.getStringExtra("content");
        }
        if (uri == null && intent.getData() != null) {
            uri = intent.getData().toString();
            if (!uri.startsWith("file:") && !uri.startsWith("content:")) {
                url = uri;
                uri = null;
            }
        }
        // A URL wins over every URI source; with neither, nothing is parsed and the parsing state
        // stays.
        if (url != null) {
            parseTorrentPath(url);
        } else if (uri != null) {
            // The path is cleared so only the URI is set.
            torrentPath = "";
            torrentUri = Uri.parse(uri);
            new TorrentFileLoader(this).invoke();
        }
    }

    public final void parseTorrentPath(String path) {
        torrentPath = path;
        // Clears a URI left from an earlier intent, so only the new path is set.
        torrentUri = null;
        new TorrentFileLoader(this).invoke();
    }

    /** Goes back up one folder of the file tree; at its top, leaves the screen. */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onBackPressed() {
        ArrayList<List<FileNode>> folders = torrentState.expandedFolders;
        // One list per opened level with the root first; at one level or none, back leaves.
        if (folders.size() <= 1) {
            super.onBackPressed();
            return;
        }
        // Drops the current level and shows its parent, e.g. from [root, docs, docs/img] back to
        // docs.
        folders.remove(folders.size() - 1);
        torrentState.setData(folders.get(folders.size() - 1));
        torrentState.notifyDataSetChanged();
        if (torrentState.dataChangedCallback != null) {
            torrentState.dataChangedCallback.invoke();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Filled in only while still null, and before super.onCreate.
        if (DirectoryHelper.directory == null) {
            DirectoryHelper.directory = ClickThrottle.getDirectory(this, "torrent");
        }
        super.onCreate(savedInstanceState);
        // viewModel is assigned in initView, so that must have run during super.onCreate before
        // this line.
        viewModel.parseResult.observe(this, new DispatchObserver(2, this));
    }

    @Override
    public final void onDestroy() {
        // Stops later checks from calling into a destroyed screen.
        torrentState.dataChangedCallback = null;
        super.onDestroy();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new source.
        setIntent(intent);
        // Every adapter collection is cleared and the list emptied first, so the old tree's checks
        // and levels don't mix with the new one.
        torrentState.checkedStates.clear();
        torrentState.children.clear();
        torrentState.expandedFolders.clear();
        torrentState.allItems.clear();
        torrentState.setData(new ArrayList<FileNode>());
        torrentState.notifyDataSetChanged();
        handleIntent(intent);
    }
}
