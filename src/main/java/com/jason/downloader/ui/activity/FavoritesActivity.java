/*
 * Lists the user's cloud favourites in a pull-to-refresh, load-more list and gives each entry a
 * bottom menu. The constructor builds the adapter and attaches its tap observer before the final
 * field is set. initView then connects the toolbar, the list, the add button and the refresh and
 * load-more gestures to FavoriteViewModel, observes its favourites, error and message live data,
 * and starts a load with CloudFavoritesLoader. Paging state lives in the view model:
 * FavoritesClickAction raises its page and then asks it to load.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CloudFavoritesAdapter;
import app.dialog.LoadingDialog;
import app.model.CacheItem;
import app.settings.item.ButtonItem;
import app.ui.dialog.BottomMenuDialog;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.CloudFavoritesLoader;
import app.ui.handlers.DeleteFavoriteAction;
import app.ui.handlers.FavoritesCopyLinkAction;
import app.ui.handlers.FavoritesDialogAction;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.ObserverDispatcher;
import app.ui.handlers.ObserverDispatcherTwo;
import app.ui.handlers.PublishPageClickRouter;
import decoration.DividerDecoration;
import app.viewmodel.FavoriteViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

import app.binding.RefreshListBaseBinding;

public final class FavoritesActivity extends BaseBindActivity<RefreshListBaseBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Set in initView, so it is null until then; FavoritesClickAction reads and raises its page
     * through this field and must not run earlier.
     */
    public FavoriteViewModel viewModel;
    public DividerDecoration itemDecoration;
    /**
     * Public and null until initView creates it with this activity as context.
     */
    public LoadingDialog loadDialog;
    /**
     * Final and built in the constructor, so the tap observer is attached before any row can be
     * bound.
     */
    public final CloudFavoritesAdapter favoritesAdapter;

    static {
        DEFAULT_INDEX = 0;
        // Binds the native method implementations of this class.
        NativeUtil.classesInit0(83);
    }

    public FavoritesActivity() {
        super(com.mankson.reader.R.layout.activity_favorites);
        CloudFavoritesAdapter favoritesAdapter = new CloudFavoritesAdapter();
        // The adapter's tap callback. Of its three arguments only the second is read, cast to
        // CacheItem, so the adapter must pass the tapped favourite in that slot.
        final class ItemClickObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(143);
            }

            public ItemClickObserver() {
                super(3);
            }

            // A favourite's menu: open it, copy its link, or remove it.
            @Override
            public final Object invoke(Object first, Object second, Object third) {
                CacheItem item = (CacheItem) second;
                BottomMenuDialog dialog = new BottomMenuDialog();
                // The favourite's key is the menu title.
                dialog.setTitle(item.key);
                // Each action receives the item, this activity and the dialog itself.
                dialog.addItem(menuItem("打开链接", new FavoritesDialogAction(item, FavoritesActivity.this, dialog)));
                dialog.addItem(menuItem("复制链接", new FavoritesCopyLinkAction(item, FavoritesActivity.this, dialog)));
                dialog.addItem(menuItem("删除云收藏", new DeleteFavoriteAction(item, FavoritesActivity.this, dialog)));
                // show() commits the fragment transaction asynchronously, under the tag "menu".
                dialog.show(getSupportFragmentManager(), "menu");
                return kotlin.Unit.INSTANCE;
            }
        }
        favoritesAdapter.onClickObserver(new ItemClickObserver());
        this.favoritesAdapter = favoritesAdapter;
    }

    /**
     * Builds a menu row with only a title and an action, so icon and colour keep ButtonItem's
     * defaults.
     */
    private static ButtonItem menuItem(String title, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        ButtonItem item = new ButtonItem();
        item.title = title;
        item.action = action;
        return item;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        RefreshListBaseBinding binding = getBinding();
        // The provider is scoped to this activity, so a configuration change returns the same view
        // model and keeps its page.
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        loadDialog = new LoadingDialog(this);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener2(1, this));
        itemDecoration = new DividerDecoration(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(favoritesAdapter);
        binding.fabAddFavorite.setOnClickListener(new PublishPageClickRouter(1, this));
        // Method references adapt the one-argument lambdas to the refresh layout's listener types:
        // refresh goes to FavoritesAction and load more goes to FavoritesClickAction.
        binding.refreshLayout.setOnRefreshListener(new FavoritesAction(this)::invoke);
        binding.refreshLayout.setOnLoadMoreListener(new FavoritesClickAction(this)::invoke);
        // Each observer is registered with this activity as lifecycle owner, so it gets values
        // only while the activity is active and is removed when it is destroyed.
        viewModel.getFavorites().observe(this, new ObserverDispatcherTwo(this, 0));
        viewModel.getErrorMessage().observe(this, new ObserverDispatcher(0, this));
        viewModel.message.observe(this, new MultiCaseObserver(1, this));
        // Starts the first load once the list, the gestures and the observers are all in place.
        new CloudFavoritesLoader(this).invoke();
    }
}
