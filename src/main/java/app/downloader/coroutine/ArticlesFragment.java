/*
 * Shows a paged list of community articles, with pull-to-refresh, load-more and a release button.
 * initView gets the view model and observes its errors, article list and status message. It then
 * styles the toolbar title, wires the list, decoration and listeners, shows the loading state and
 * requests page 1. The constructor attaches adapter callbacks: a click opens the article detail
 * through a launcher, link taps in an item go to OpenLinkHandler, and a login prompt appears when
 * needed. The launchers are assigned only in onCreate, so onCreate must run before any item click.
 * User info changes show or hide the message button.
 */
package app.downloader.coroutine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.mankson.reader.R;

import app.adapter.ArticleAdapter;
import app.binding.CommunityBinding;
import app.binding.PostItemBinding;
import app.community.CommunityRepository;
import app.dialog.FragmentResultCallback;
import app.dialog.LoginDialog;
import app.download.TaskDownloader;
import app.model.MediaItem;
import app.model.UserInfo;
import app.torrent.ElevationBindings;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;
import app.ui.handlers.ClickActionDispatcher;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.DialogClickRouter;
import app.ui.handlers.DispatchObserver2;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.ViewStateObserver;
import app.viewmodel.ArticleViewModel;
import callback.Callback;
import contract.ArticleDetailContract;
import contract.TaskResultContract;
import decoration.DividerDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.BaseBindingAdapter;
import ui.binding.BaseBindingFragment;

public final class ArticlesFragment extends BaseBindingFragment<CommunityBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in initView; RefreshAction reads it and throws if initView has not run yet.
     */
    public ArticleViewModel viewModel;
    /**
     * Launched with an article's title when an item is clicked; null until onCreate registers it.
     */
    public ActivityResultLauncher<String> articleDetailLauncher;
    /**
     * Registered in onCreate; any result it delivers triggers an auto-refresh of the list.
     */
    public ActivityResultLauncher<TaskDownloader> resultLauncher;

    /**
     * Created at construction, so the constructor can attach callbacks before any view exists.
     */
    public final ArticleAdapter adapter = new ArticleAdapter();

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initView(Context context) {
        // Scoped to the fragment rather than its view, so a recreated view gets the same view
        // model and its current state.
        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        // The view is the lifecycle owner, so these observers stop receiving updates once the
        // view is destroyed.
        viewModel.errors.observe(getViewLifecycleOwner(), new DispatchObserver2(3, this));
        viewModel.articles.observe(getViewLifecycleOwner(), new ViewStateObserver(3, this));
        viewModel.statusMessage.observe(getViewLifecycleOwner(), new MultiCaseObserver(6, this));

        // Takes the toolbar's first child as the title; if that child is not a TextView, the
        // default typeface stays.
        View childAt = getBinding().toolbar.getChildAt(0);
        if (childAt instanceof TextView) {
            TextView titleView = (TextView) childAt;
            // Loads the font from the app assets on each call of initView.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/title_zh.ttf");
            titleView.setTypeface(typeface);
        }
        getBinding().categoryButton.setOnClickListener(new ClickDispatcher(5, this));

        getBinding().recyclerView.setAdapter(adapter);

        // Links the app bar's elevation to the list's scrolling.
        ElevationBindings.bindRecyclerViewElevation(getBinding().appBarLayout, getBinding().recyclerView);
        // ItemDecorationSetup fills in the spacing rules for the divider decoration.
        TorrentUtils.addDividerDecoration(getBinding().recyclerView, ItemDecorationSetup.INSTANCE);

        // Refresh and load-more gestures each get their own listener, and both receive this
        // fragment.
        getBinding().refreshLayout.setOnRefreshListener(new com.google.android.exoplayer2.analytics.ViewCallbackListener(2, this));
        getBinding().refreshLayout.setOnLoadMoreListener(new com.google.android.exoplayer2.analytics.VideoPlayerCallbackAdapter(this));

        getBinding().fabRelease.setOnClickListener(new ClickActionDispatcher(6, this));
        // Loading is shown before the first request, so the state layout shows progress until an
        // observer replaces it.
        getBinding().stateLayout.showLoading(null);

        // Resets to page 1 before the first load; RefreshAction later uses page == 1 to choose its
        // first argument.
        viewModel.page = 1;
        viewModel.loadArticles(true, false);

        // Runs again on every user info change for as long as this view is alive.
        CommunityRepository.observeUserInfo(getViewLifecycleOwner(), new UserInfoObserver());
    }

    public ArticlesFragment() {
        super(R.layout.fragment_articles);
        // Item taps go to ArticleClickObserver, and each bind goes to ArticleBindObserver.
        adapter.onClickObserver(new ArticleClickObserver());
        adapter.onBindDataObserver(new ArticleBindObserver());
        // When the adapter needs a logged-in user, a toast appears first and then the login dialog
        // is shown at once with showNow.
        adapter.onLoginRequired = new Callback() {
            @Override
            public void call() {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.please_login_first);
                LoginDialog dialog = new LoginDialog();
                dialog.showNow(getParentFragmentManager(), "login");
            }
        };
    }

    // 15dp spacing between items, none before the first or after the last item.
    static final class ItemDecorationSetup extends Lambda implements Function1 {
        /**
         * One shared instance is enough because invoke keeps no state and only writes into the
         * decoration it is given.
         */
        public static final ItemDecorationSetup INSTANCE = new ItemDecorationSetup();

        @Override
        public final Object invoke(Object o) {
            DividerDecoration verticalItemDecoration = (DividerDecoration)o;
            Intrinsics.checkNotNullParameter(verticalItemDecoration, "$this$verticalItemDecoration");
            verticalItemDecoration.includeFirst = false;
            verticalItemDecoration.includeLast = false;
            // Converts 15dp to pixels using the system density, rounded by adding 0.5 before
            // truncating. For example, density 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41px.
            verticalItemDecoration.topSpacing = (int)(15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            verticalItemDecoration.bottomSpacing = (int)(15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            return Unit.INSTANCE;
        }

        ItemDecorationSetup() {
            super(1);
        }
    }

    /**
     * Handles an item click by launching the detail contract with the item's title. The index and
     * the view holder are ignored.
     */
    final class ArticleClickObserver extends Lambda implements Function3 {
        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            ((Number)p1).intValue();
            MediaItem item = (MediaItem)p2;
            BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder)p3;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 2>");
            ActivityResultLauncher<String> launcher = articleDetailLauncher;
            // The Kotlin helper throws UninitializedPropertyAccessException here, so the throw
            // null after it is never reached.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("articleDetailActivity");
                throw null;
            }
            launcher.launch(item.title);
            return Unit.INSTANCE;
        }

        ArticleClickObserver() {
            super(3);
        }
    }

    /**
     * Runs on every bind, so listeners on recycled views are replaced rather than added.
     */
    final class ArticleBindObserver extends Lambda implements Function3 {
        ArticleBindObserver() {
            super(3);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            ((Number)p1).intValue();
            MediaItem item = (MediaItem)p2;
            BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder)p3;
            Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
            // The comments button replays a click on the whole item, so it opens the detail like
            // an item tap. Link taps in the resource list go to OpenLinkHandler.
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((PostItemBinding) holder.binding).btnComments.setOnClickListener(
                    v -> holder.itemView.performClick());
            ((PostItemBinding) holder.binding).resourceList.setDataClickObserver(new OpenLinkHandler(ArticlesFragment.this));
            return Unit.INSTANCE;
        }

    }

    /**
     * Runs for every user info change while the view is alive.
     */
    final class UserInfoObserver extends Lambda implements Function1 {
        UserInfoObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            UserInfo obj = (UserInfo) p1;
            // A null user counts as 0 messages, which hides the button. A count of 3, for example,
            // makes it VISIBLE.
            int newMessageCount = obj == null ? 0 : obj.messageCount;
            View messageButton = getBinding().messageButton;
            Intrinsics.checkNotNullExpressionValue(messageButton, "binding.ibMessage");
            messageButton.setVisibility(newMessageCount > 0 ? View.VISIBLE : View.GONE);
            View messageButton2 = getBinding().messageButton;
            // The click listener is set again on every update, whether or not the button is
            // visible.
            messageButton2.setOnClickListener(new DialogClickRouter(4, ArticlesFragment.this));
            return Unit.INSTANCE;
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityResultLauncher<String> activityResultLauncher =
                registerForActivityResult(new ArticleDetailContract(),
                        new FragmentResultCallback(1, this));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul\u2026)\n            }\n        }");
        articleDetailLauncher = activityResultLauncher;
        // Any result from the task contract triggers autoRefresh on the refresh layout, which
        // fires its refresh listener.
        ActivityResultLauncher<TaskDownloader> taskResultLauncher = registerForActivityResult(new TaskResultContract(),
                result -> getBinding().refreshLayout.autoRefresh());
        Intrinsics.checkNotNullExpressionValue(taskResultLauncher, "registerForActivityResul\u2026)\n            }\n        }");
        resultLauncher = taskResultLauncher;
    }

}
