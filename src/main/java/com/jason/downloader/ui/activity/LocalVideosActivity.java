/*
 * Lists the video files on the device's storage. Each file gets a bottom menu of play, cast,
 * other-player, LAN play, LAN share, share and delete actions, and the toolbar has an upload
 * entry. The constructor wires the adapter's tap observer. initView sets up the toolbar, the list
 * and LocalVideoViewModel, whose videos live data feeds ActivityUpdateObserver. A scan starts only
 * if all-files access is already granted; otherwise the permission state view stays up, with
 * PermissionViewBinder as its click listener.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LocalVideoAdapter;
import app.binding.ToolbarPageBinding;
import app.model.CachedFile;
import app.settings.item.ButtonItem;
import app.ui.dialog.BottomMenuDialog;
import app.ui.handlers.ActivityClickRouter;
import app.ui.handlers.ActivityUpdateObserver;
import app.ui.handlers.CastDialogAction;
import app.ui.handlers.ClearHistoryDialog;
import app.ui.handlers.LocalUploadMenuListener;
import app.ui.handlers.LocalVideosDeleteAction;
import app.ui.handlers.LocalVideosDeleteFileAction;
import app.ui.handlers.PermissionViewBinder;
import app.ui.handlers.RemotePlayWarningAction;
import app.ui.handlers.RemoteShareDialog;
import app.ui.handlers.VideoDialogOpener;
import app.viewmodel.LocalVideoViewModel;

import com.hjq.permissions.PermissionUtils;
import com.hjq.permissions.XXPermissions;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class LocalVideosActivity extends BaseBindActivity<ToolbarPageBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Set in initView. The videos observer and the scan both go through it, so it is null before
     * then.
     */
    public LocalVideoViewModel viewModel;
    public final LocalVideoAdapter videosAdapter;

    static {
        DEFAULT_INDEX = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(180);
    }

    public LocalVideosActivity() {
        super(com.mankson.reader.R.layout.activity_local_videos);
        // The adapter gets its observer through onClickObserver before it is stored. The final
        // field is never left without one.
        LocalVideoAdapter localVideoAdapter = new LocalVideoAdapter();
        // The adapter's tap callback, with the position as its first argument and the CachedFile
        // as its second; the third is not read.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(27);
            }

            public ItemClickObserver() {
                super(3);
            }

            /**
             * A tap on a video opens its menu: play, cast, another player, LAN play page, LAN
             * share, share, delete.
             */
            @Override
            public final Object invoke(Object first, Object second, Object third) {
                // The adapter position is used only by the delete row, which passes it to
                // ClearHistoryDialog.
                int position = (Integer) first;
                CachedFile item = (CachedFile) second;
                LocalVideosActivity activity = LocalVideosActivity.this;
                BottomMenuDialog menu = new BottomMenuDialog();
                // The file's own name, without its path, is the menu title.
                menu.setTitle(item.file.getName());
                menu.showCloseButton();
                // Rows appear in the order they are added. Every action receives the file, the
                // activity and this menu, and the delete row also receives the position.
                menu.addItem(menuItem("立即播放", R.drawable.ic_round_play_arrow_24, "#F44336", new VideoDialogOpener(item, activity, menu)));
                menu.addItem(menuItem("投屏播放", R.drawable.ic_round_cast_24, "#009688", new CastDialogAction(item, activity, menu)));
                menu.addItem(menuItem("第三方播放器", R.drawable.ic_round_play_arrow_24, "#F44336", new LocalVideosDeleteFileAction(item, activity, menu)));
                menu.addItem(menuItem("局域网远程播放", R.drawable.ic_round_connected_tv_24, "#00BCD4", new RemotePlayWarningAction(item, activity, menu)));
                menu.addItem(menuItem("局域网分享", R.drawable.ic_round_connected_tv_24, "#00BCD4", new RemoteShareDialog(item, activity, menu)));
                menu.addItem(menuItem("分享", R.drawable.ic_round_content_copy_24, "#3F51B5", new LocalVideosDeleteAction(item, activity, menu)));
                menu.addItem(menuItem("删除", R.drawable.ic_round_rubber_22, "#9E9E9E", new ClearHistoryDialog(menu, activity, item, position)));
                // showNow adds the dialog at once instead of queueing the transaction.
                menu.showNow(activity.getSupportFragmentManager(), "menu");
                return Unit.INSTANCE;
            }
        }
        localVideoAdapter.onClickObserver(new ItemClickObserver());
        this.videosAdapter = localVideoAdapter;
    }

    /**
     * Builds a menu row with its title, icon, colour and action. parseColor throws on a malformed
     * string, so callers pass #RRGGBB values.
     */
    private static ButtonItem menuItem(String title, int icon, String color, Function0<Unit> action) {
        ButtonItem item = new ButtonItem();
        item.title = title;
        item.icon = icon;
        item.color = Color.parseColor(color);
        item.action = action;
        return item;
    }

    /**
     * The list of the videos on the storage, scanned once all-files access is granted (until then
     * a view asks for it); the upload menu adds what another device sends.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        ToolbarPageBinding binding = getBinding();
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(1, this));
        // add(title) places the item in group 0 with id 0. Its own click listener handles the tap,
        // so the toolbar needs no menu listener.
        MenuItem upload = binding.toolbar.getMenu().add("上传");
        upload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        upload.setOnMenuItemClickListener(new LocalUploadMenuListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(videosAdapter);
        // The provider is scoped to this activity, so a configuration change returns the same view
        // model.
        viewModel = new ViewModelProvider(this).get(LocalVideoViewModel.class);
        viewModel.getVideos().observe(this, new ActivityUpdateObserver(this, 0));
        // The permission state is always shown first. When access is already granted, the loading
        // state replaces it just below.
        binding.stateLayout.showState(R.layout.layout_state_permission, "permission");
        // All-files access is checked only here, when the view is built.
        if (XXPermissions.isGranted(this, PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}))) {
            binding.stateLayout.showLoading(null);
            // The scan's results arrive through the videos observer registered above.
            viewModel.scanVideos();
        } else {
            // The key "permission" must match the one the state was shown under.
            binding.stateLayout.setStateClickListener("permission", new PermissionViewBinder(this));
        }
    }
}
