package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.adapter.TorrentSelectAdapter;
import app.binding.FavoriteSelectBindingBase;
import app.viewmodel.TorrentParseViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class TorrentParseActivity extends BaseBindActivity<FavoriteSelectBindingBase> {
    public static final int defaultMode;
    /**
     * Created with the activity and never reassigned.
     */
    public final TorrentSelectAdapter torrentState = new TorrentSelectAdapter();
    /**
     * Starts as an empty string rather than null, while parser and torrentUri start null.
     */
    public String torrentPath = "";
    public TorrentParseViewModel parser;
    public Uri torrentUri;

    static {
        defaultMode = 0;
        NativeUtil.classesInit0(104);
    }

    public TorrentParseActivity() {
        super(R.layout.activity_torrent_parse);
    }

    @Override
    public final native void initView();

    public final native void handleIntent(Intent intent);

    public final native void parseTorrentPath(String path);

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final native void onBackPressed();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onDestroy();

    /**
     * Receives intents delivered to an already running instance, which onCreate does not see.
     */
    @Override
    public final native void onNewIntent(Intent intent);
}
