package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.CloudFavoritesAdapter;
import app.dialog.LoadingDialog;
import helper.ToolbarHelper;
import app.viewmodel.FavoriteViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

import app.binding.RefreshListBaseBinding;

public final class FavoritesActivity extends BaseBindActivity<RefreshListBaseBinding> {
    public static final int STABLE;
    public FavoriteViewModel viewModel;
    public ToolbarHelper toolbarHelper;
    public LoadingDialog sortDialog;
    public final CloudFavoritesAdapter favoritesAdapter;

    static {
        STABLE = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(83);
    }

    public FavoritesActivity() {
        super(com.mankson.reader.R.layout.activity_favorites);
        // The adapter gets its click observer before it is stored, so the final field never holds
        // an adapter without one.
        CloudFavoritesAdapter favoritesAdapter = new CloudFavoritesAdapter();
        // Three-argument observer, matching super(3). Its native handler e receives the three
        // values of each click.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(143);
            }

            public ItemClickObserver() {
                super(3);
            }

            @Override
            public final native Object invoke(Object first, Object second, Object third);
        }
        favoritesAdapter.onClickObserver(new ItemClickObserver());
        this.favoritesAdapter = favoritesAdapter;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final native void initView();
}
