/*
 * Lets the user browse shared-storage folders and pick one. initView sets the starting folder in
 * selectedDirectory; refreshDirectoryList lists that folder's visible subfolders by name into the
 * adapter, and notifyAdapterChanged redraws the list and picks the content or empty state. A
 * folder click and the back key both change selectedDirectory and then refresh, so every move goes
 * through that one method. Listing needs all-files access; without it the permission state stays
 * up with its click handler.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DirectoryPickAdapter;
import app.binding.ToolbarListBindingBase;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.ClickActionDispatcherAlt;
import app.ui.handlers.PermissionRequestViewInit;
import app.ui.handlers.PublishPageClickRouter;

import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionUtils;
import com.hjq.permissions.XXPermissions;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Directory picker screen. selectedDirectory and rootDirectory are not set in the constructor, so
 * they stay null until assigned.
 */
public final class PickDirectoryActivity extends BaseBindActivity<ToolbarListBindingBase> {
    public static final int defaultSortMode;
    public File selectedDirectory;
    public File rootDirectory;
    public final DirectoryPickAdapter adapter;
    public final HashMap<File, kotlin.Pair<Integer, Integer>> folderSizes;

    static {
        defaultSortMode = 0;
        NativeUtil.classesInit0(2);
    }

    public PickDirectoryActivity() {
        super(com.mankson.reader.R.layout.activity_pick_directory);
        DirectoryPickAdapter directoryPickAdapter = new DirectoryPickAdapter();
        // Local class of the constructor so it can write selectedDirectory of the activity being
        // built; the adapter's second argument must be the clicked File, the other two are
        // ignored.
        final class DirectoryClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(7);
            }

            public DirectoryClickHandler() {
                super(3);
            }

            /**
             * A click on a folder opens it.
             */
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                selectedDirectory = (File) p1;
                refreshDirectoryList();
                return kotlin.Unit.INSTANCE;
            }
        }
        directoryPickAdapter.onClickObserver(new DirectoryClickHandler());
        adapter = directoryPickAdapter;
        folderSizes = new HashMap<>();
    }

    /**
     * Opens in the folder that holds the current download directory (when it lies in the shared
     * storage), else at the storage root. Without all-files access it shows the permission view.
     */
    @Override
    public final void initView() {
        ToolbarListBindingBase binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(new ClickActionDispatcher(2, this));
        binding.fabConfirm.setOnClickListener(new ClickActionDispatcherAlt(1, this));
        binding.btnReset.setOnClickListener(new PublishPageClickRouter(2, this));
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        binding.rvData.addOnScrollListener(new PickDirectoryScrollListener(this));
        // The permission state is shown first; notifyAdapterChanged replaces it once a refresh
        // runs, otherwise it stays with its click handler.
        binding.stateLayout.showState(R.layout.layout_state_permission, "permission");
        File root = Environment.getExternalStorageDirectory();
        rootDirectory = root;
        // The saved download directory of the "downloader" MMKV store; its parent is the candidate
        // start, e.g. /storage/emulated/0/Download/Books starts at /storage/emulated/0/Download.
        String saved = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory");
        File parent = saved != null ? new File(saved).getParentFile() : null;
        // The start must be an existing directory under the storage root by path prefix; a missing
        // key, a path without a parent or a folder elsewhere falls back to the root.
        if (parent != null && parent.isDirectory() && parent.getAbsolutePath().startsWith(root.getAbsolutePath())) {
            selectedDirectory = parent;
        } else {
            selectedDirectory = root;
        }
        if (hasStoragePermission()) {
            refreshDirectoryList();
        } else {
            binding.stateLayout.setStateClickListener("permission", new PermissionRequestViewInit(this));
        }
    }

    private boolean hasStoragePermission() {
        // Checks MANAGE_EXTERNAL_STORAGE alone; initView and onBackPressed both use it to decide
        // whether listing may happen.
        return XXPermissions.isGranted(this, PermissionUtils.asArrayList(Permission.MANAGE_EXTERNAL_STORAGE));
    }

    /**
     * Lists the visible folders of the selected directory, by name, and shows its path.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshDirectoryList() {
        File directory = selectedDirectory;
        // selectedDirectory is set in initView before any refresh; null here throws the Kotlin
        // uninitialized-property exception named currentDir.
        if (directory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentDir");
            throw null;
        }
        getBinding().toolbar.setSubtitle(directory.getAbsolutePath());
        File[] files = directory.listFiles();
        // listFiles gives null when the folder can't be read or is no directory; that case ends in
        // the empty state instead of failing.
        List<File> folders = files != null ? ArraysKt.filter(files, PickDirectoryItemFunction.INSTANCE) : CollectionsKt.emptyList();
        // Case-insensitive by name, e.g. "apps", "Books", "music".
        adapter.setData(CollectionsKt.sortedWith(folders, new PickDirectoryComparator<File>()));
        notifyAdapterChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
        // Back to the top, so a newly opened folder doesn't open at the old scroll position.
        getBinding().rvData.scrollToPosition(0);
        if (adapter.getItemCount() == 0) {
            getBinding().stateLayout.showEmpty("没有文件夹", null);
        } else {
            getBinding().stateLayout.showContent();
        }
    }

    /**
     * Back goes up one folder, until the storage root; there it closes the picker.
     */
    @Override
    public final void onBackPressed() {
        File directory = selectedDirectory;
        File parent = directory != null ? directory.getParentFile() : null;
        // Stops at the storage root although it has a parent; a null folder or no permission lets
        // back close the screen.
        if (parent != null && !directory.equals(rootDirectory) && hasStoragePermission()) {
            selectedDirectory = parent;
            refreshDirectoryList();
            return;
        }
        super.onBackPressed();
    }
}
