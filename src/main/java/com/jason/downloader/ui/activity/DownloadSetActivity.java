package com.jason.downloader.ui.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.SetLayoutBindingBase;
import app.settings.item.ContentItem;
import app.torrent2.TaskManager;
import app.ui.handlers.ApplyTorrentSettingsAction;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.MultiClickListener;

import com.jason.uikit.views.set.SetView;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import contract.FolderPickActivity;
import kotlin.concurrent.ThreadsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

/**
 * Screen bound to the activity_download_set layout. Its setup, observers and directory handling
 * are native methods, so their declared signatures must stay exactly as written.
 */
public final class DownloadSetActivity extends BaseBindActivity<SetLayoutBindingBase> {
    public static final int DEFAULT_INDEX;
    public ActivityResultLauncher<String> filePickerLauncher;

    static {
        DEFAULT_INDEX = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(101);
    }

    public DownloadSetActivity() {
        super(R.layout.activity_download_set);
    }

    /**
     * Applies the stored settings to the running session. The rows call it after each change; it
     * runs on its own thread, as the session may be busy.
     */
    public static final void setupObservers(DownloadSetActivity activity) {
        ThreadsKt.thread(true, false, null, null, -1, ApplyTorrentSettingsAction.INSTANCE);
    }

    /**
     * Static accessor that lets outside code reach the binding. It returns whatever getBinding
     * yields at the moment of the call.
     */
    public static final SetLayoutBindingBase access$getBinding(DownloadSetActivity activity) {
        return activity.getBinding();
    }

    /**
     * The rows: storage (directory, tracker subscriptions), the engine switches, the connection
     * and tracker numbers. Rows with a tag are found again by the inputs that change them.
     */
    @Override
    public final void initView() {
        getBinding().toolbar.setNavigationOnClickListener(new MultiClickListener(1, this));
        SetView list = getBinding().settingsList;
        list.addTitle("存储", false);
        list.addContentView(new InitViewAction1(this), false);
        list.addContentView(new InitViewAction2(this), false);
        list.addDivideView(false);
        list.addTitle("下载引擎", false);
        list.addContentView(new InitViewAction3(this), false);
        list.addContentView(new InitViewAction4(this), false);
        list.addContentView(new InitViewAction6(this), false);
        list.addContentView(new InitViewAction7(this), false);
        list.addContentView(new InitViewAction8(this), false);
        list.addContentView(InitViewAction5.INSTANCE, false);
        list.addContentView(new InitViewAction9(this), false);
        list.addContentView(new InitViewAction10(this), false);
        list.addContentView(new InitViewAction12(this), false);
        list.addContentView(new InitViewAction13(this), false);
        list.addDivideView(false);
        list.addTitle("连接", false);
        list.addContentView(InitViewAction11.INSTANCE, false);
        list.addContentView(new InitViewAction14(this), false);
        list.addContentView(new InitViewAction15(this), false);
        list.addContentView(new InitViewAction16(this), false);
        list.addContentView(new InitViewAction17(this), false);
        list.addContentView(new InitViewAction18(this), false);
        list.itemAdapter.notifyDataSetChanged();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitViewCoroutine(this, null));
    }

    /**
     * Stores the directory new tasks are saved to, hands it to the task manager and shows it in
     * the directory row.
     */
    public final void setDownloadDirectory(File file) {
        MMKV.mmkvWithID("downloader").encode("downloadDirectory", file.getAbsolutePath());
        TaskManager.InstanceHolder.getInstance().downloadDirectory = file;
        ContentItem item = getBinding().settingsList.findItem("download-directory");
        if (item != null) {
            item.subtitle = file.getAbsolutePath();
        }
        getBinding().settingsList.refreshItem("download-directory");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registered before the view is made, as activity results must be.
        filePickerLauncher = registerForActivityResult(new FolderPickActivity<>(), new CallbackAdapter(1, this));
        super.onCreate(savedInstanceState);
    }

    /**
     * The directory new tasks go to: the stored one, or the app's own "download" folder.
     */
    public static String downloadDirectory(DownloadSetActivity activity) {
        String dir = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory");
        return dir != null && !dir.isEmpty() ? dir : app.matrix.ClickThrottle.getDirectory(activity, "download").getAbsolutePath();
    }
}
