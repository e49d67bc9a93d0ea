/*
 * Hosts the download task list: a DownloadTaskAdapter shows tasks, opens a detail screen on click
 * and a bottom action menu on long click, while a registered observer swaps between the empty and
 * content views. onCreate registers the QR-scan and directory result launchers. initView wires the
 * toolbar, list decorations and add button, restores a missing download directory, then starts the
 * task service and subscribes to its restore events. Toolbar items run bulk pause, resume, recheck
 * and reannounce on the shared TaskManager in the background, or end the process.
 */
package app.downloader.coroutine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jason.downloader.service.TaskService;
import com.jason.downloader.ui.activity.TaskDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mankson.reader.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;

import app.adapter.DownloadTaskAdapter;
import ui.binding.BaseBindingFragment;
import app.binding.DownloadBindingBase;
import contract.TaskResultContract;
import contract.QRCodeScanActivity;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.download.TaskDownloader;
import app.matrix.ClickThrottle;
import app.ui.handlers.DispatchObserver;
import app.ui.handlers.SwitchObserver;
import app.ui.handlers.TaskIdExtraFiller;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.ui.util.ActivityLauncher;
import app.torrent2.TaskManager;
import app.settings.item.ButtonItem;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import java.util.List;
import com.hjq.permissions.PermissionUtils;
import app.torrent.ElevationBindings;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;

/**
 * 任务界面
 */
public final class TasksFragment extends BaseBindingFragment<DownloadBindingBase>
        implements Toolbar.OnMenuItemClickListener {
    /**
     * This field is initialized before the initializer block below, which relies on it being
     * non-null when it attaches the listeners and the observer.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final DownloadTaskAdapter taskAdapter = new DownloadTaskAdapter();

    {
        // A click opens TaskDetailActivity and passes the clicked task's taskKey through
        // TaskIdExtraFiller.
        taskAdapter.onClickObserver((index, item, holder) -> {
            ActivityLauncher.startActivity(getContext(),
                    Reflection.getOrCreateKotlinClass(TaskDetailActivity.class),
                    new TaskIdExtraFiller(((TaskDownloader) item).taskKey));
            return Unit.INSTANCE;
        });
        // Each long press builds a new BottomMenuDialog whose entries appear in the order they are
        // added. Every action object receives the dialog, this fragment and the pressed task,
        // except cancel, which gets only the dialog.
        taskAdapter.onLongClickObserver((index, item, holder) -> {
            TaskDownloader task = (TaskDownloader) item;
            BottomMenuDialog dialog = new BottomMenuDialog();
            dialog.setTitle("任务菜单");
            dialog.enableTitle();
            ButtonItem favoriteEntry = new ButtonItem();
            favoriteEntry.title = "添加云收藏";
            favoriteEntry.icon = R.drawable.ic_cloud_favorite_24;
            favoriteEntry.tintColorRes = R.color.colorAccent;
            favoriteEntry.action = new ShowTaskDetailsAction(dialog, this, task);
            dialog.addItem(favoriteEntry);
            ButtonItem recheckEntry = new ButtonItem();
            recheckEntry.title = "重新校验文件";
            recheckEntry.icon = R.drawable.ic_baseline_drive_file_move_rtl_24;
            recheckEntry.tintColorRes = R.color.colorFileSizeIconTint;
            recheckEntry.action = new CheckRunningAction(dialog, this, task);
            dialog.addItem(recheckEntry);
            ButtonItem reannounceEntry = new ButtonItem();
            reannounceEntry.title = "强制刷新跟踪器";
            reannounceEntry.icon = R.drawable.ic_round_refresh_24;
            reannounceEntry.tintColorRes = R.color.colorUploadIconTint;
            reannounceEntry.action = new ReannounceMenuClick(dialog, this, task);
            dialog.addItem(reannounceEntry);
            ButtonItem publishEntry = new ButtonItem();
            publishEntry.title = "发布到共享社区";
            publishEntry.icon = R.drawable.ic_round_send_24;
            // Unlike the other entries, this one sets a literal color instead of a tint resource.
            publishEntry.color = Color.parseColor("#F44336");
            publishEntry.action = new PublishMenuClick(dialog, this, task);
            dialog.addItem(publishEntry);
            ButtonItem copyEntry = new ButtonItem();
            copyEntry.title = "复制链接";
            copyEntry.icon = R.drawable.ic_round_content_copy_24;
            copyEntry.tintColorRes = R.color.colorDateIconTint;
            copyEntry.action = new CopyLinkMenuClick(dialog, this, task);
            dialog.addItem(copyEntry);
            ButtonItem deleteEntry = new ButtonItem();
            deleteEntry.title = "删除任务";
            deleteEntry.icon = R.drawable.ic_outline_delete_outline_24;
            deleteEntry.tintColorRes = R.color.colorPeerIconTint;
            deleteEntry.action = new DeleteMenuClick(dialog, this, task);
            dialog.addItem(deleteEntry);
            ButtonItem cancelEntry = new ButtonItem();
            cancelEntry.title = "取消";
            cancelEntry.action = new CancelMenuClick(dialog);
            dialog.addItem(cancelEntry);
            // showNow commits the dialog synchronously in the child fragment manager under the tag
            // taskMenu.
            dialog.showNow(getChildFragmentManager(), "taskMenu");
            return Unit.INSTANCE;
        });
        // The observer is registered once per fragment instance, so the empty/content toggle
        // follows every notifyDataSetChanged on this adapter.
        taskAdapter.registerAdapterDataObserver(new TaskAdapterObserver(taskAdapter, this));
    }

    public TasksFragment() {
        super(R.layout.fragment_tasks);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void startTaskService() {
        // Sticky observers receive the last value already posted to each event, so restore
        // progress published before this call still reaches the fragment; they are bound to this
        // fragment's lifecycle.
        LiveEventBus.get("TASK_RESTORE_START").observeSticky(this, new RestoreStartObserver(this));
        LiveEventBus.get("TASK_RESTORE_INDEX").observeSticky(this, new SwitchObserver(1, this));
        LiveEventBus.get("TASK_RESTORE_FINISHED").observeSticky(this, new DispatchObserver(4, this));

        Context context = requireContext();
        Intent intent = new Intent(context, TaskService.class);
        // From API 26, startService can be refused while the app is in the background, so
        // startForegroundService is used there; older releases use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateEmptyState() {
        if (taskAdapter.getData().isEmpty()) {
            getBinding().stateLayout.showEmpty(null, null);
        } else {
            getBinding().stateLayout.showContent();
        }
        // 没有滚动时自动调整
        if (!getBinding().taskList.canScrollVertically(-1)) {
            View fab = getBinding().addButton;
            boolean visibility = fab.getVisibility() == View.VISIBLE;
            if (!visibility) {
                getBinding().addButton.show();
            }
        }
    }

    public void scanQrCode() {
        // Launches the scanner directly when CAMERA is already granted; qrcodeScanLauncher is
        // assigned in onCreate, so this must run after it.
        if (XXPermissions.isGranted(requireContext(),
                PermissionUtils.asArrayList(new String[]{android.Manifest.permission.CAMERA}))) {
            qrcodeScanLauncher.launch(null);
        } else {
            Context context = requireContext();
            XXPermissions request = XXPermissions.with(context);
            request.permission(android.Manifest.permission.CAMERA);
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    qrcodeScanLauncher.launch(null);
                }

                @Override
                public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                    // doNotAskAgain means the system prompt will not reappear, so the user is sent
                    // to the permission settings page instead.
                    if (doNotAskAgain) {
                        ToastUtilsKt.showContextToast(getContext(), "被永久拒绝授权，请手动授予相机权限");
                        Context context = TasksFragment.this.getContext();
                        // 找到承载的 Activity，以便带请求码打开权限设置页
                        Context current = context;
                        Activity activity;
                        // Unwraps ContextWrapper layers until an Activity is found; the loop ends
                        // with null when a base context is null or is not a wrapper.
                        while (true) {
                            if (current instanceof Activity) {
                                activity = (Activity) current;
                                break;
                            }
                            if (current instanceof ContextWrapper) {
                                current = ((ContextWrapper) current).getBaseContext();
                                if (current != null) {
                                    continue;
                                }
                            }
                            activity = null;
                            break;
                        }
                        if (activity != null) {
                            // Because it is started from the Activity, the result for request code
                            // 1025 goes to that Activity's onActivityResult, not to this fragment.
                            activity.startActivityForResult(PermissionUtils.getSmartPermissionIntent(activity, deniedList), 1025);
                            return;
                        }
                        Intent intent = PermissionUtils.getSmartPermissionIntent(context, deniedList);
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return;
                    }
                    // An ordinary denial only shows a toast and launches nothing.
                    ToastUtilsKt.showContextToast(getContext(), "获取相机权限失败");
                }
            });
        }
    }

    @Override
    public void initView(Context context) {
        getBinding().toolbar.setOnMenuItemClickListener(this);
        View view = getBinding().toolbar.getChildAt(0);
        // Only when the toolbar's first child is a TextView does it get the title_zh.ttf font from
        // assets; otherwise the default typeface stays.
        if (view instanceof TextView) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/title_zh.ttf");
            ((TextView) view).setTypeface(typeface);
        }
        getBinding().taskList.setAdapter(taskAdapter);
        AppBarLayout appBarLayout = getBinding().appBarLayout;
        RecyclerView recyclerView = getBinding().taskList;
        ElevationBindings.bindRecyclerViewElevation(appBarLayout, recyclerView);
        RecyclerView decoratedList = getBinding().taskList;
        // ItemDecorationInit sets no top divider, a divider after the last item and 15dp side
        // spacing.
        TorrentUtils.addDividerDecoration(decoratedList, ItemDecorationInit.INSTANCE);
        getBinding().addButton.setOnClickListener(new TasksClickListener(this, context, 0));
        // 磁盘上的目录不存在，则初始化到默认目录
        TaskManager taskManager = TaskManager.InstanceHolder.getInstance();
        if (!taskManager.getDownloadDirectory().exists()) {
            // The replacement path is persisted under the key downloadDirectory in the downloader
            // MMKV store and set on TaskManager, then a warning dialog tells the user the default
            // was restored.
            File newDir = ClickThrottle.getDirectory(context, "download");
            String path = newDir.getAbsolutePath();
            MMKV.mmkvWithID("downloader").encode("downloadDirectory", path);
            TaskManager.InstanceHolder.getInstance().downloadDirectory = newDir;
            // Both branches start the service; in this branch it starts only after TaskManager
            // already holds the new directory.
            startTaskService();
            BottomTextDialog dialog = new BottomTextDialog();
            dialog.setTitle("目录不可用");
            dialog.setMessage("之前设置的下载目录不可用，已恢复默认下载目录!");
            dialog.setPositiveButtonRes(R.string.confirm, null);
            dialog.showNow(getChildFragmentManager(), "warning");
        } else {
            startTaskService();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null item yields a null id, which matches no branch; the method still returns true.
        Integer itemId = item != null ? item.getItemId() : null;
        if (itemId != null && itemId == R.id.scan) {
            scanQrCode();
        } else if (itemId != null && itemId == R.id.pause_all) {
            TorrentUtils.runInBackground(PauseAllAction.INSTANCE);
        } else if (itemId != null && itemId == R.id.resume_all) {
            TorrentUtils.runInBackground(ResumeAllAction.INSTANCE);
        } else if (itemId != null && itemId == R.id.force_recheck_all) {
            // The loop stops at the first task without the isXunleiTask flag. If every task has
            // the flag, or there are no tasks, only a not-needed toast is shown. For example,
            // tasks [flagged, unflagged] set needCheck after two passes, and RecheckAllAction then
            // rechecks every task in TaskManager.tasks.
            boolean needCheck = false;
            for (TaskDownloader downloader : TaskManager.InstanceHolder.getInstance().getSortedTasks())
                if (!downloader.isXunleiTask) {
                    needCheck = true;
                    break;
                }
            if (!needCheck) {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.menu_not_need_file_check);
            } else {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.menu_file_checking_running);
                TorrentUtils.runInBackground(RecheckAllAction.INSTANCE);
            }
        } else if (itemId != null && itemId == R.id.force_renounce_trackers) {
            // The test is the same as for recheck: any task without isXunleiTask is enough to
            // start the reannounce action in the background.
            boolean needRenounce = false;
            for (TaskDownloader downloader : TaskManager.InstanceHolder.getInstance().getSortedTasks())
                if (!downloader.isXunleiTask) {
                    needRenounce = true;
                    break;
                }
            if (!needRenounce) {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.menu_not_need_renounce_tracker);
            } else {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.menu_force_renounce_running);
                TorrentUtils.runInBackground(RenounceAllAction.INSTANCE);
            }
        } else if (itemId != null && itemId == R.id.exit_process) {
            Activity activity = getActivity();
            // The task is removed from recents before System.exit(0) ends the process;
            // getActivity() returns null when the fragment is detached, so that step is skipped.
            if (activity != null) activity.finishAndRemoveTask();
            System.exit(0);
            // System.exit does not return normally; the throw only keeps the branch from falling
            // through.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        // Returns true for every id, including unmatched and null ones, so each click is reported
        // as handled.
        return true;
    }

    /**
     * Both launchers stay null until onCreate runs.
     */
    public ActivityResultLauncher<Object> qrcodeScanLauncher;
    public ActivityResultLauncher<TaskDownloader> dirPickLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the fragment reaches STARTED, which is
        // why both launchers are created in onCreate. Scan results go to an
        // ActivityResultDispatcher built with 3 and this fragment.
        qrcodeScanLauncher = registerForActivityResult(new QRCodeScanActivity(), new com.google.android.exoplayer2.analytics.ActivityResultDispatcher(3, this));

        // The directory-pick callback does nothing with its result.
        dirPickLauncher = registerForActivityResult(
                new TaskResultContract(), result -> { });
    }
}
