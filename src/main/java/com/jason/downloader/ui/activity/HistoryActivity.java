package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.adapter.DownloadHistoryAdapter;
import app.binding.ToolbarListBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

@SuppressLint("NotifyDataSetChanged")
public final class HistoryActivity extends BaseBindActivity<ToolbarListBinding> implements Toolbar.OnMenuItemClickListener {
    public static final int STABLE;
    public final DownloadHistoryAdapter historyAdapter;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(15);
    }

    public HistoryActivity() {
        super(com.mankson.reader.R.layout.activity_history);
        // The adapter gets its click observer before it is stored in the final field. No caller
        // ever sees it without one.
        DownloadHistoryAdapter downloadHistoryAdapter = new DownloadHistoryAdapter();
        // Three-argument observer, matching super(3). Its native handler e receives the three
        // values of each click.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(19);
            }

            public ItemClickObserver() {
                super(3);
            }

            @Override
            public final native Object invoke(Object first, Object second, Object third);
        }
        downloadHistoryAdapter.onClickObserver(new ItemClickObserver());
        this.historyAdapter = downloadHistoryAdapter;
    }

    @Override
    public final native void initView();

    public final native void launchHistories();

    @Override
    public final native boolean onMenuItemClick(MenuItem menuItem);
}
