/*
 * The screen for writing a new article. onCreate registers three activity-result launchers before
 * the base onCreate runs. initView builds the view model and the publishing dialog and wires each
 * control to a handler. It also mirrors the title and body into the view model through text
 * watchers and observes the publish and cover results. When the intent names a download task, that
 * task's name and magnet link fill the title and the resource list.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.EditDetailBinding;
import contract.CropImageContract;
import app.dialog.LoadingDialog;
import app.viewmodel.ArticlePublishViewModel;
import app.download.TaskDownloader;
import app.model.Link;
import app.torrent2.TaskManager;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import androidx.lifecycle.ViewModelProvider;
import app.comment.ui.ResourceCountObserver;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.ClickActionDispatcherAlt;
import app.ui.handlers.DispatchObserver;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.PublishPageClickRouter;
import app.ui.handlers.SwitchObserver;
import com.google.android.exoplayer2.analytics.ActivityResultDispatcher;
import com.google.android.exoplayer2.analytics.ActivityResultDisplayListener;
import com.google.android.exoplayer2.analytics.VideoPlayerCallbackAdapter;
import contract.PickImageContract;
import contract.PictureSelectContract;

import java.util.Collections;

public final class ArticlePublishActivity extends BaseBindActivity<EditDetailBinding> {
    public static final int CODE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int initMarker = 0;
    public static final int Companion = 0;

    // UI ViewModel
    public ArticlePublishViewModel articlePublishViewModel;

    /**
     * Picker launcher with a Boolean input; results go to ActivityResultDispatcher with case 2.
     */
    public ActivityResultLauncher<Boolean> requestPermissionLauncher;

    /**
     * Gallery launcher; results go to ActivityResultDisplayListener.
     */
    public ActivityResultLauncher<Object> pickFileLauncher;

    /**
     * Cropper launcher taking a CropImageContract.Input; results go to VideoPlayerCallbackAdapter.
     */
    public ActivityResultLauncher<CropImageContract.Input> pickArticleLauncher;

    /**
     * Shown while publishing; built in initView.
     */
    public LoadingDialog publishDialog;

    static {
        NativeUtil.classesInit0(6);
    }

    public ArticlePublishActivity() {
        super(R.layout.activity_article_publish);
    }

    /**
     * The launchers: the in-app picker (PictureSelectActivity), the gallery, and the cropper,
     * whose pictures become the cover.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Launchers must be registered before the activity is started; registering them ahead of
        // super.onCreate keeps that true even if the base class calls initView from there.
        requestPermissionLauncher = registerForActivityResult(new PictureSelectContract(), new ActivityResultDispatcher(2, this));
        pickFileLauncher = registerForActivityResult(new PickImageContract(), new ActivityResultDisplayListener(this));
        pickArticleLauncher = registerForActivityResult(new CropImageContract(), new VideoPlayerCallbackAdapter(this));
        super.onCreate(bundle);
    }


    /**
     * Category, title, cover, summary and resource links of a new article; the send button
     * (PublishPageClickRouter) checks and publishes it, SwitchObserver shows the result.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void initView() {
        articlePublishViewModel = new ViewModelProvider(this).get(ArticlePublishViewModel.class);
        // Touches outside do not dismiss it, and its message says publishing is in progress.
        publishDialog = new LoadingDialog(this);
        publishDialog.setCanceledOnTouchOutside(false);
        publishDialog.setMessage("正在发布..");
        EditDetailBinding binding = getBinding();
        // Each click handler takes a case index and this activity.
        binding.toolbar.setNavigationOnClickListener(new MultiClickListener(0, this));
        binding.etTitle.addTextChangedListener(new TitleTextWatcher(this));
        binding.etBody.addTextChangedListener(new ContentTextWatcher(this));
        binding.btnPositive.setOnClickListener(new ActionClickListener2(0, this));
        binding.ibRefresh.setOnClickListener(new ClickActionDispatcher(0, this));
        binding.btnNegative.setOnClickListener(new ClickActionDispatcherAlt(0, this));
        binding.fabAdd.setOnClickListener(new PublishPageClickRouter(0, this));
        binding.resourceView.setEditModelEnabled(true);
        // ResourceCountObserver passes the resource count to ArticlePublishLambda on each adapter
        // change, so the list hides when it is empty.
        binding.resourceView.adapter.registerAdapterDataObserver(new ResourceCountObserver(new ArticlePublishLambda(this), binding.resourceView));
        articlePublishViewModel.publishResult.observe(this, new SwitchObserver(0, this));
        articlePublishViewModel.coverResult.observe(this, new DispatchObserver(0, this));
        // A task to publish (TaskResultContract's "taskId"): its name is the title and its link
        // the resource, so only the section is left to pick.
        String taskKey = getIntent().getStringExtra("taskId");
        // Every task is compared, with no break, so if two share the key the last one fills the
        // fields. A missing extra matches no task whose key is non-null.
        for (TaskDownloader task : TaskManager.InstanceHolder.getInstance().getSortedTasks()) {
            if (task.taskKey.equals(taskKey)) {
                binding.etTitle.setText(task.taskName);
                // Replaces the resource list with one Link built from the task's name and magnet
                // link.
                binding.resourceView.setResources(Collections.singletonList(new Link(task.taskName, task.getMagnetLink())));
            }
        }
    }
}
