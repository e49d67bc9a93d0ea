/*
 * Detail screen for one download task, keyed by the "taskId" extra. initView looks the task up in
 * TaskManager, builds eight tabs that each receive that id as an argument, and starts a
 * status-polling coroutine whose job onDestroy cancels. The toolbar menu deletes through a bottom
 * dialog, and an item with the pause id toggles the task. findTask searches again on each menu
 * click, so a task removed meanwhile makes the click do nothing.
 */
package com.jason.downloader.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import app.binding.TabsToolbarBinding;
import picker.PickerRequest;
import app.viewmodel.DownloadStateViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import app.download.TaskDownloader;
import app.taskdetail.CommentsFragment;
import app.taskdetail.PeersFragment;
import app.taskdetail.PiecesFragment;
import app.taskdetail.SeedsFragment;
import app.taskdetail.SnapshotsFragment;
import app.taskdetail.TaskDetailInfoFragment;
import app.taskdetail.TaskFilesFragment;
import app.taskdetail.TrackersFragment;
import app.torrent2.TaskManager;
import app.ui.adapter.FragmentListAdapter;
import app.ui.dialog.BottomTextDialog;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.DeleteTaskLauncher;
import app.ui.handlers.SwitchObserver2;
import app.ui.handlers.TaskDeleteLauncher;
import app.viewmodel.TaskStatusObserveCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import torrent.TorrentStatus;
import ui.binding.BaseBindingFragment;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class TaskDetailActivity extends BaseBindActivity<TabsToolbarBinding> implements Toolbar.OnMenuItemClickListener {
    public static final int STATIC_INIT = 0;
    public static final int Companion = 0;
    public static final int defaultTab;
    public DownloadStateViewModel taskModel;
    /**
     * Holds the "taskId" extra; findTask compares it with taskKey and each tab gets it as an
     * argument.
     */
    public String taskUrl;
    public ActivityResultLauncher<PickerRequest> pickerLauncher;
    /**
     * Kept so onDestroy can cancel the poll; it runs in the view model's scope, which outlives a
     * recreated activity, and each initView starts a new one.
     */
    private Job statusJob;

    static {
        defaultTab = 0;
        NativeUtil.classesInit0(98);
    }

    public TaskDetailActivity() {
        super(R.layout.activity_task_detail);
    }

    @Override
    public final void initView() {
        // The task of the "taskId" extra; without one (or when it is gone) the screen closes.
        this.taskUrl = getIntent().getStringExtra("taskId");
        TaskDownloader task = findTask();
        // An empty task list also ends here, as does a null id, which equals never matches.
        if (task == null) {
            finish();
            return;
        }
        TabsToolbarBinding binding = getBinding();
        binding.toolbar.setTitle(task.taskName);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener2(3, this));
        // Group 0, id 1, order 0; any item id other than R.id.pause takes the delete branch of
        // onMenuItemClick.
        binding.toolbar.getMenu().add(0, 1, 0, "删除任务");
        binding.toolbar.setOnMenuItemClickListener(this);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(withTaskId(new TaskDetailInfoFragment()), "详情");
        adapter.addFragment(withTaskId(new TaskFilesFragment()), "文件");
        adapter.addFragment(withTaskId(new PeersFragment()), "节点");
        adapter.addFragment(withTaskId(new TrackersFragment()), "Tracker");
        adapter.addFragment(withTaskId(new PiecesFragment()), "区块");
        adapter.addFragment(withTaskId(new SeedsFragment()), "镜像");
        adapter.addFragment(withTaskId(new SnapshotsFragment()), "快照");
        adapter.addFragment(withTaskId(new CommentsFragment()), "评论");
        binding.viewPager.setAdapter(adapter);
        // Tab titles come from adapter.titles by position, in the order of addFragment.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(adapter.titles.get(position))).attach();
        // The pause item follows the task's state, polled each second (TaskStatusObserveCoroutine).
        this.taskModel = new ViewModelProvider(this).get(DownloadStateViewModel.class);
        this.taskModel.playState.observe(this, new SwitchObserver2(1, this));
        // Runs on IO with the taskUrl of this initView.
        this.statusJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this.taskModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> new TaskStatusObserveCoroutine(this.taskUrl, this.taskModel).run(scope, completion));
    }

    /**
     * All tabs read the same "taskId" argument, so they must be built after taskUrl is set.
     */
    private BaseBindingFragment withTaskId(BaseBindingFragment fragment) {
        Bundle args = new Bundle();
        args.putString("taskId", this.taskUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public final TaskDownloader findTask() {
        // Linear scan of the sorted tasks; the first with a matching key, or null.
        for (TaskDownloader task : TaskManager.InstanceHolder.getInstance().getSortedTasks()) {
            if (task.taskKey.equals(this.taskUrl)) {
                return task;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (this.statusJob != null) {
            // Cancelled with no cause; statusJob is null if initView ended early for a missing
            // task.
            this.statusJob.cancel((CancellationException) null);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TaskDownloader task = findTask();
        if (task == null) {
            // The task is gone: the click is consumed without action.
            return true;
        }
        if (item.getItemId() == R.id.pause) {
            // Pauses a running task and resumes a paused one.
            if (task.getStatus() == TorrentStatus.State.PAUSED) {
                task.start2();
            } else {
                task.stop();
            }
        } else {
            // Remove the task alone or with its files; either closes the screen.
            BottomTextDialog dialog = new BottomTextDialog();
            dialog.setTitle("删除任务");
            dialog.setMessage(task.taskName);
            dialog.setNegativeButton("仅删除任务", new TaskDeleteLauncher(task, this));
            dialog.setPositiveButton("删除任务和文件", new DeleteTaskLauncher(task, this));
            // showNow adds the dialog at once under the tag "delete".
            dialog.showNow(getSupportFragmentManager(), "delete");
        }
        return true;
    }
}
