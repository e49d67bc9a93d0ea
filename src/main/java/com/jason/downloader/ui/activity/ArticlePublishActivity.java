package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.EditDetailBinding;
import contract.CropImageContract;
import app.dialog.LoadingDialog;
import app.viewmodel.ArticlePublishViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class ArticlePublishActivity extends BaseBindActivity<EditDetailBinding> {
    public static final int CODE = 0;

    // UI ViewModel
    public ArticlePublishViewModel articlePublishViewModel;

    /**
     * androidx throws if a result launcher is registered after the activity is STARTED. Register
     * these no later than onCreate.
     */
    public ActivityResultLauncher<Boolean> requestPermissionLauncher;

    public ActivityResultLauncher<Object> pickFileLauncher;

    public ActivityResultLauncher<CropImageContract.Input> pickArticleLauncher;

    public LoadingDialog publishDialog;

    static {
        NativeUtil.classesInit0(6);
    }

    public ArticlePublishActivity() {
        // The layout is fixed at construction, before onCreate runs.
        super(R.layout.activity_article_publish);
    }

    @Override
    public final native void onCreate(Bundle bundle);


    @SuppressLint("SetTextI18n")
    @Override
    public final native void initView();
}
