package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.LocalVideoAdapter;
import app.binding.ToolbarPageBinding;
import app.viewmodel.LocalVideoViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class LocalVideosActivity extends BaseBindActivity<ToolbarPageBinding> {
    public static final int STABLE;
    public LocalVideoViewModel viewModel;
    public final LocalVideoAdapter videosAdapter;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(180);
    }

    public LocalVideosActivity() {
        super(com.mankson.reader.R.layout.activity_local_videos);
        // The adapter gets its observer through onClickObserver before it is stored. The final
        // field is never left without one.
        LocalVideoAdapter localVideoAdapter = new LocalVideoAdapter();
        // Three-argument observer, matching super(3). Its native handler e receives the three
        // values of each click.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(27);
            }

            public ItemClickObserver() {
                super(3);
            }

            @Override
            public final native Object invoke(Object first, Object second, Object third);
        }
        localVideoAdapter.onClickObserver(new ItemClickObserver());
        this.videosAdapter = localVideoAdapter;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final native void initView();
}
