/*
 * Shows the files of one download task in a list and decides what a tap on a file does. initView
 * finds the task whose key matches the "taskId" argument, starts a background observer on a
 * DownloadStateViewModel unless it is already polling, and installs a click handler on the
 * adapter. The handler chooses by the file's category and by whether the task and the file are
 * finished: it opens a menu of playback and sharing actions, the picture viewer or an external
 * app, or shows a toast. The menu actions, here and in the standalone action classes of this
 * package, use resolveUrl and showLanWarning to obtain a file address and expose it on the local
 * network.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskFilesAdapter;
import app.binding.FileListBindingBase;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.MediaCastDialog;
import app.download.TaskDownloader;
import app.utils.FileExtensionUtil;
import app.player2.VideoPlayDialog;
import app.server2.PlayerHandler;
import app.server2.PlayerServer;
import app.settings.item.ButtonItem;
import app.share.FileIntentKt;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;
import app.torrent2.SessionManager;
import app.torrent2.TaskManager;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import app.ui.handlers.ObserverDispatcher;
import app.ui.handlers.StartActivityWithItem;
import app.ui.util.ActivityLauncher;
import app.util2.AppUtilsKt;
import app.utils.FileCategoryMapper;
import app.viewmodel.DownloadStateViewModel;
import app.viewmodel.TaskFilesObserveCoroutine;
import torrent.TorrentFile;

import ui.binding.BaseBindingAdapter;
import ui.binding.BaseBindingFragment;

import com.jason.downloader.ui.activity.PictureViewerActivity;
import com.mankson.reader.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Fragment bound to the task-files layout; viewModel is assigned only once initView has found a
 * matching task.
 */
public final class TaskFilesFragment extends BaseBindingFragment<FileListBindingBase> {

    public final TaskFilesAdapter adapter = new TaskFilesAdapter();
    /**
     * Stays null when the arguments, the "taskId" key or a matching task are missing, because
     * initView returns before assigning it.
     */
    public DownloadStateViewModel viewModel;

    public TaskFilesFragment() {
        super(R.layout.fragment_task_detail_files);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initView(Context context) {
        // The adapter and divider styling are attached before any early return, so the list is
        // configured even when the argument checks below stop setup.
        FileListBindingBase binding = getBinding();
        binding.rvFiles.setAdapter(adapter);
        
        RecyclerView rvFiles = getBinding().rvFiles;
        Intrinsics.checkNotNullExpressionValue(rvFiles, "binding.rvFiles");
        TorrentUtils.addDividerDecoration(rvFiles, FileListDecoration.INSTANCE);
        // Missing arguments or a null "taskId" end setup here, before the content state is shown
        // and before any observer or click handler is installed.
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String taskKey = arguments.getString("taskId");
        if (taskKey == null) {
            return;
        }
        // The content state is shown before the task lookup, so it is visible even when no task
        // matches below.
        binding.stateLayout.showContent();

        // Linear search for the first sorted task whose taskKey equals the argument; areEqual
        // tolerates a null taskKey. When the iterator runs out, candidate is set to null, so the
        // loop ends with either a match or null; keys [a, b, c] searched for "b" stop at the
        // second element.
        Iterator<TaskDownloader> iterator = TaskManager.InstanceHolder.getInstance().getSortedTasks().iterator();
        TaskDownloader candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!Intrinsics.areEqual(candidate.taskKey, taskKey));
        final TaskDownloader task = candidate;

        // An unknown key leaves viewModel unset and no click handler attached.
        if (task == null) {
            return;
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same instance and the isPolling check below sees its state.
        viewModel = new ViewModelProvider(this).get(DownloadStateViewModel.class);
        // Launched in the view model's scope, so it is cancelled when the view model is cleared,
        // not when the view is destroyed; a view model already polling gets no second poll.
        if (!viewModel.isPolling()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new TaskFilesObserveCoroutine(taskKey, viewModel).observe(scope, completion));
        }
        // Observing with the view lifecycle owner stops updates when the view is destroyed, while
        // the polling started above keeps running in the view model.
        viewModel.downloads.observe(getViewLifecycleOwner(), new ObserverDispatcher(3, this));

        // Click callback taking position, item and view holder; it captures the task object found
        // at setup, and task.isFinished() is read again on every tap.
        final class FileClickHandler extends Lambda implements Function3 {
            FileClickHandler() {
                super(3);
            }

            @Override 
            public final Object invoke(Object position, Object itemObject, Object holderObject) {
                TorrentFile item = (TorrentFile) itemObject;
                BaseBindingAdapter.BindingViewHolder viewHolder = (BaseBindingAdapter.BindingViewHolder) holderObject;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(viewHolder, "<anonymous parameter 2>");
                TaskFilesFragment fragment = TaskFilesFragment.this;
                // In an unfinished task a file may still be partial, so item.completed and
                // item.wanted (a wanted file can be previewed) decide what is offered.
                if (!task.isFinished()) {
                    String name = item.file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
                    // The type derived from the extension maps to an integer category: 0 and 2
                    // take the media path, 1 the picture viewer, and any other value an external
                    // app.
                    int category = FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType(name));
                    switch (category) {
                        case 0:
                        case 2:
                            // A completed file gets the full menu from showItemMenu; a wanted but
                            // incomplete file gets a reduced menu without send or LAN file
                            // sharing, built from the standalone action classes; any other file
                            // gets only a toast.
                            if (item.completed) {
                                fragment.showItemMenu(task, item);
                            } else if (item.wanted) {
                                BottomMenuDialog menu = new BottomMenuDialog();
                                menu.setTitle("媒体选项");
                                menu.showCloseButton();
                                ButtonItem playItem = new ButtonItem();
                                playItem.title = "立即播放";
                                playItem.icon = R.drawable.ic_round_play_arrow_24;
                                playItem.color = Color.parseColor("#F44336");
                                playItem.action = new PlayVideoAction(menu, fragment, task, item);
                                menu.addItem(playItem);
                                ButtonItem castItem = new ButtonItem();
                                castItem.title = "投屏播放";
                                castItem.icon = R.drawable.ic_round_cast_24;
                                castItem.color = Color.parseColor("#009688");
                                castItem.action = new CastAction(menu, fragment, task, item);
                                menu.addItem(castItem);
                                ButtonItem playerItem = new ButtonItem();
                                playerItem.title = "第三方播放器";
                                playerItem.icon = R.drawable.ic_round_play_arrow_24;
                                playerItem.color = Color.parseColor("#F44336");
                                playerItem.action = new ThirdPartyPlayAction(menu, fragment, task, item);
                                menu.addItem(playerItem);
                                ButtonItem lanItem = new ButtonItem();
                                lanItem.title = "局域网远程播放";
                                lanItem.icon = R.drawable.ic_round_connected_tv_24;
                                lanItem.color = Color.parseColor("#00BCD4");
                                lanItem.action = new LanPlayAction(menu, fragment, task, item);
                                menu.addItem(lanItem);
                                ButtonItem cancelItem = new ButtonItem();
                                cancelItem.title = "取消";
                                cancelItem.action = new MenuCancelAction(menu);
                                menu.addItem(cancelItem);
                                // The menu uses this fragment's child fragment manager, while the
                                // actions it triggers show their dialogs on the parent fragment
                                // manager.
                                menu.showNow(fragment.getChildFragmentManager(), "menu");
                            } else {
                                ToastUtilsKt.showContextToast(fragment.getContext(), "暂时无法预览媒体文件");
                            }
                            break;
                        case 1:
                            // Images open only once the file itself is completed; otherwise a
                            // toast is shown.
                            if (!item.completed) {
                                ToastUtilsKt.showContextToast(fragment.getContext(), "请下载完成后查看图片");
                            } else {
                                Context viewerContext = fragment.getContext();
                                String absolutePath = item.file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "item.file.absolutePath");
                                String taskId = task.taskKey;
                                // Without a context nothing is launched and no toast is shown; the
                                // viewer activity receives the absolute path and the task key.
                                if (viewerContext != null) {
                                    KClass<?> activityClass = Reflection.getOrCreateKotlinClass(PictureViewerActivity.class);
                                    ActivityLauncher.startActivity(viewerContext, activityClass, new StartActivityWithItem(absolutePath, taskId));
                                }
                            }
                            break;
                        default:
                            // Other categories need a completed file, and once it is complete a
                            // false result from openFile produces a toast.
                            if (!item.completed) {
                                ToastUtilsKt.showContextToast(fragment.getContext(), "暂时无法查看文件");
                            } else if (!FileIntentKt.openFile(fragment.getContext(), item.file)) {
                                ToastUtilsKt.showContextToast(fragment.getContext(), "没有合适的程序打开此文件");
                            }
                    }
                } else {
                    // For a finished task no per-file completion is checked: categories 0 and 2
                    // always get showItemMenu, 1 always opens the viewer, and the rest go to
                    // openFile.
                    String name = item.file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
                    switch (FileCategoryMapper.categoryOf(FileExtensionUtil.getFileType(name))) {
                        case 0:
                            fragment.showItemMenu(task, item);
                            break;
                        case 1:
                            Context viewerContext = fragment.getContext();
                            String absolutePath = item.file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "item.file.absolutePath");
                            String taskId = task.taskKey;
                            if (viewerContext != null) {
                                KClass<?> activityClass = Reflection.getOrCreateKotlinClass(PictureViewerActivity.class);
                                ActivityLauncher.startActivity(viewerContext, activityClass, new StartActivityWithItem(absolutePath, taskId));
                            }
                            break;
                        case 2:
                            fragment.showItemMenu(task, item);
                            break;
                        default:
                            if (!FileIntentKt.openFile(fragment.getContext(), item.file)) {
                                ToastUtilsKt.showContextToast(fragment.getContext(), "没有合适的程序打开此文件");
                            }
                    }
                }

                return Unit.INSTANCE;
            }
        }
        // Installed last, so a handler exists only after a task was found and the view model set
        // up.
        adapter.onClickObserver(new FileClickHandler());
    }
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * Builds and shows the full menu for one file, in this order: in-app play, cast, send,
     * external player, LAN playback, LAN file sharing and cancel. Each action dismisses the menu
     * before acting. Unlike the reduced menu, play and cast hand the file itself to their dialogs
     * rather than a resolved URL.
     */
    public final void showItemMenu(TaskDownloader task, TorrentFile item) {
        final BottomMenuDialog menu = new BottomMenuDialog();
        menu.setTitle("媒体选项");
        menu.showCloseButton();
        ButtonItem playItem = new ButtonItem();
        playItem.title = "立即播放";
        playItem.icon = R.drawable.ic_round_play_arrow_24;
        playItem.color = Color.parseColor("#F44336");
        final class PlayNowAction extends Lambda implements Function0 {
            PlayNowAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                menu.dismiss();
                VideoPlayDialog videoDialog = new VideoPlayDialog();
                // The file goes to the dialog through setFileArgument instead of the SelectItem
                // with a URL that PlayVideoAction builds.
                VideoPlayDialog.setFileArgument(videoDialog, item.file);
                videoDialog.showNow(TaskFilesFragment.this.getParentFragmentManager(), "video");
                return Unit.INSTANCE;
            }
        }
        playItem.action = new PlayNowAction();
        menu.addItem(playItem);
        ButtonItem castItem = new ButtonItem();
        castItem.title = "投屏播放";
        castItem.icon = R.drawable.ic_round_cast_24;
        castItem.color = Color.parseColor("#009688");
        final class CastNowAction extends Lambda implements Function0 {
            CastNowAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                menu.dismiss();
                MediaCastDialog castDialog = new MediaCastDialog();
                castDialog.castLocalFile(item.file);
                castDialog.showNow(TaskFilesFragment.this.getParentFragmentManager(), "cast");
                return Unit.INSTANCE;
            }
        }
        castItem.action = new CastNowAction();
        menu.addItem(castItem);
        ButtonItem sendItem = new ButtonItem();
        sendItem.title = "发送文件";
        sendItem.icon = R.drawable.ic_round_send_24;
        sendItem.color = Color.parseColor("#FF9800");
        final class SendFileAction extends Lambda implements Function0 {
            SendFileAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                menu.dismiss();
                // Send and external-player actions need a context; with the fragment detached they
                // do nothing after closing the menu.
                Context context = TaskFilesFragment.this.getContext();
                if (context != null) {
                    FileIntentKt.shareFile(context, item.file);
                }
                return Unit.INSTANCE;
            }
        }
        sendItem.action = new SendFileAction();
        menu.addItem(sendItem);
        ButtonItem playerItem = new ButtonItem();
        playerItem.title = "第三方播放器";
        playerItem.icon = R.drawable.ic_round_play_arrow_24;
        playerItem.color = Color.parseColor("#F44336");
        final class ExternalPlayerAction extends Lambda implements Function0 {
            ExternalPlayerAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                menu.dismiss();
                Context context = TaskFilesFragment.this.getContext();
                if (context != null) {
                    FileIntentKt.openInVideoPlayer(context, item.file);
                }
                return Unit.INSTANCE;
            }
        }
        playerItem.action = new ExternalPlayerAction();
        menu.addItem(playerItem);
        ButtonItem lanPlayItem = new ButtonItem();
        lanPlayItem.title = "局域网远程播放";
        lanPlayItem.icon = R.drawable.ic_round_connected_tv_24;
        lanPlayItem.color = Color.parseColor("#00BCD4");
        // LAN playback reuses LanShareAction, which dismisses this menu and calls showLanWarning
        // with this fragment.
        lanPlayItem.action = new LanShareAction(menu, this, task, item);
        menu.addItem(lanPlayItem);
        ButtonItem lanShareItem = new ButtonItem();
        lanShareItem.title = "局域网共享文件";
        lanShareItem.icon = R.drawable.ic_round_send_and_archive_24;
        lanShareItem.color = Color.parseColor("#4CAF50");
        final class LanFileShareAction extends Lambda implements Function0 {
            LanFileShareAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                menu.dismiss();
                TaskFilesFragment fragment = TaskFilesFragment.this;
                // The file is registered with the player server and the fixed loopback URL gets
                // its host replaced by the local IP, or "??" when blank; resolveUrl is not
                // consulted, so a session address is never used here.
                PlayerServer.Companion.getInstance().setFile(item.file);
                String url = kotlin.text.StringsKt.replace("http://127.0.0.1:22023/", "127.0.0.1", AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
                BottomTextDialog dialog = new BottomTextDialog();
                dialog.setTitle("远程播放");
                // The URL is passed as the literal to style, so only its occurrence inside the
                // message is handled by ColorSpanFactory.
                dialog.setMessage(app.util.TorrentUtils.replaceLiteral("请在局域网设备打开: "
                        + url + " 即可下载文件", url, new ColorSpanFactory(fragment)));
                dialog.dismissListeners.add(new DismissListener());
                dialog.setPositiveButton("结束共享", new DialogDismissAction(dialog));
                dialog.showNow(fragment.getParentFragmentManager(), "warning");
                return Unit.INSTANCE;
            }
        }
        lanShareItem.action = new LanFileShareAction();
        menu.addItem(lanShareItem);
        ButtonItem cancelItem = new ButtonItem();
        cancelItem.title = "取消";
        cancelItem.action = new CancelAction(menu);
        menu.addItem(cancelItem);
        menu.showNow(getChildFragmentManager(), "menu");
    }


    /**
     * Exposes one file to LAN devices: it resolves the address, rewrites the loopback host to the
     * device IP, loads it into a new PlayerHandler and shows a dialog with the handler's base URL.
     * requireContext throws when the fragment is not attached, so callers must run this only while
     * it is attached. The same handler goes to the dialog's show and dismiss listeners.
     */
    public static void showLanWarning(TaskFilesFragment fragment, final TaskDownloader task, final TorrentFile item) {
        String url = kotlin.text.StringsKt.replace(resolveUrl(task, item), "127.0.0.1", AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        PlayerHandler server = new PlayerHandler(context);
        // Clearing before adding leaves exactly one entry in urls and one in titles: the rewritten
        // address and the file name.
        List<String> urls = server.urls;
        urls.clear();
        urls.add(url);
        String name = item.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
        List<String> titles = server.titles;
        titles.clear();
        titles.add(name);
        // The message shows the handler's base URL, not the rewritten file address stored in urls.
        final String serverUrl = server.getBaseUrl();

        BottomTextDialog dialog = new BottomTextDialog();
        dialog.setTitle("远程播放");
        dialog.setMessage(app.util.TorrentUtils.replaceLiteral("请在局域网设备打开: " + serverUrl
                + " 即可播放", serverUrl, new ColorSpanFactory2(fragment)));
        dialog.showListeners.add(new ShowListener(0, server));
        dialog.dismissListeners.add(new app.net.DismissListener(1, server));
        dialog.setPositiveButton("结束共享", new DialogDismissAction2(dialog));
        dialog.showNow(fragment.getParentFragmentManager(), "warning");
    }

    // Xunlei tasks may already be served by the session; everything else goes through the local player server.
    public static String resolveUrl(TaskDownloader task, TorrentFile item) {
        // Finished tasks take the loopback branch even when isXunleiTask is set, so the session
        // address is consulted only for unfinished flagged tasks. Every path except a non-null
        // session address calls setFile on the player server before returning the fixed loopback
        // URL.
        if (task.isFinished()) {
            PlayerServer.Companion.getInstance().setFile(item.file);
            return "http://127.0.0.1:22023/";
        } else if (!task.isXunleiTask) {
            PlayerServer.Companion.getInstance().setFile(item.file);
            return "http://127.0.0.1:22023/";
        } else {
            String url = SessionManager.Companion.getInstance().readAddressFile(item.file);
            if (url != null) {
                return url;
            }
            PlayerServer.Companion.getInstance().setFile(item.file);
            return "http://127.0.0.1:22023/";
        }
    }
}
