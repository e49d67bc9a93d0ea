package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.DirectoryPickAdapter;
import app.binding.ToolbarListBindingBase;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

import java.io.File;
import java.util.HashMap;

/**
 * Directory picker screen. currentDirectory and rootDirectory are not set in the constructor, so
 * they stay null until assigned.
 */
public final class PickDirectoryActivity extends BaseBindActivity<ToolbarListBindingBase> {
    public static final int defaultSortMode;
    public File currentDirectory;
    public File rootDirectory;
    public final DirectoryPickAdapter adapter;
    /**
     * Created empty for each instance. It is keyed by File, so lookups rely on File.equals, which
     * compares pathnames.
     */
    public final HashMap<File, kotlin.Pair<Integer, Integer>> folderSizes;

    static {
        defaultSortMode = 0;
        NativeUtil.classesInit0(2);
    }

    public PickDirectoryActivity() {
        super(com.mankson.reader.R.layout.activity_pick_directory);
        DirectoryPickAdapter directoryPickAdapter = new DirectoryPickAdapter();
        final class DirectoryClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(7);
            }

            public DirectoryClickHandler() {
                super(3);
            }

            @Override
            public final native Object invoke(Object p0, Object p1, Object p2);
        }
        // The click observer is attached before the adapter is stored, so the field never holds an
        // adapter without it.
        directoryPickAdapter.onClickObserver(new DirectoryClickHandler());
        adapter = directoryPickAdapter;
        folderSizes = new HashMap<>();
    }

    @Override
    public final native void initView();

    @SuppressLint("NotifyDataSetChanged")
    public final native void refreshDirectoryList();

    @SuppressLint("NotifyDataSetChanged")
    public final native void notifyAdapterChanged();

    @Override
    public final native void onBackPressed();
}
