/*
 * An article screen. initView requests the article on the IO dispatcher and fills the page through
 * observers on two view models. The comment adapter, wired in the constructor, turns taps into the
 * comment dialog. onItemAction opens AddCommentDialog with a ShareResultCallback that inserts what
 * was sent into the adapter. community is read by setLoading and that callback, and both handle it
 * being null.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.CommentAdapter;
import app.binding.ResourceDetailBinding;
import callback.Callback;
import app.model.ArticleItem;
import app.model.VideoInfo;
import app.viewmodel.LocalVideoViewModel2;
import app.viewmodel.ReplyViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModelProvider;
import app.dialog.AddCommentDialog;
import app.dialog.CommentChildrenDialog;
import app.dialog.LoginDialog;
import app.torrent.ToastUtilsKt;
import app.ui.handlers.AppBarElevationListener;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.DispatchObserver2;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.ObserverCallback;
import app.ui.handlers.SwitchObserver2;
import app.ui.handlers.ViewStateObserver;
import app.viewmodel.ArticleDetailCoroutine;
import app.viewmodel.ErrorMessageHandler;
import clipboard.ClipboardUtils;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class ArticleDetailActivity extends BaseBindActivity<ResourceDetailBinding> {

    public static final int CODE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int initMarker = 0;

    /**
     * Article data read by setLoading and ShareResultCallback; both check it for null.
     */
    public VideoInfo community;

    public LocalVideoViewModel2 viewModel;

    public ReplyViewModel commentViewModel;

    /**
     * Created with the activity, so its listeners can be set in the constructor before any view
     * exists.
     */
    public final CommentAdapter articleAdapter = new CommentAdapter();

    static {
        NativeUtil.classesInit0(181);
    }

    public ArticleDetailActivity() {
        super(R.layout.activity_article_detail);

        // Tap and long-press callbacks, each called with the position, the item and the view
        // holder.
        articleAdapter.onClickObserver(new ItemClickLambda());
        articleAdapter.onLongClickObserver(new ItemLongClickLambda());

        articleAdapter.replyListener = new CommentAdapter.ReplyListener() {
            static {
                NativeUtil.classesInit0(121);
            }

            /** A tap on a reply: answer its writer, under the same comment. */
            @Override
            public final void onReply(ArticleItem item, String articleId, String authorId, String posterId) {
                // Stops at the first reply whose id equals posterId; when none matches, no dialog
                // opens.
                for (ArticleItem.ChildComment child : item.children) {
                    if (child.id.equals(posterId)) {
                        // articleId and authorId pass through unchanged; only the target account
                        // comes from the matched reply.
                        onItemAction(item, articleId, authorId, child.fromAccount, true);
                        return;
                    }
                }
            }
        };

        articleAdapter.itemListener = new CommentAdapter.ItemListener() {
            static {
                NativeUtil.classesInit0(123);
            }

            /** "All replies" of a comment: the thread in CommentChildrenDialog. */
            @Override
            public final void onItemClick(ArticleItem articleId) {
                // Opens a new dialog, tagged children, on every tap.
                new CommentChildrenDialog(articleId).show(getSupportFragmentManager(), "children");
            }
        };

        articleAdapter.loginCallback = new Callback() {
            static {
                NativeUtil.classesInit0(124);
            }

            @Override
            public void call() {
                // showNow commits the login dialog at once rather than later.
                ToastUtilsKt.showToastResource(ArticleDetailActivity.this, R.string.please_login_first);
                new LoginDialog().showNow(getSupportFragmentManager(), "login");
            }
        };
    }

    /**
     * The article "articleId" (ArticleDetailCoroutine; SwitchObserver2 shows it and loads its
     * comments), its comments page by page, and the delete item for its author.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        // Null if the intent has no articleId extra; it is passed on as it is.
        String articleId = getIntent().getStringExtra("articleId");
        // Both view models come from this activity's provider, so they survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(LocalVideoViewModel2.class);
        commentViewModel = new ViewModelProvider(this).get(ReplyViewModel.class);
        ResourceDetailBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarElevationListener(this));
        binding.recyclerView.setAdapter(articleAdapter);
        // Loading more pages ends in CallbackAdapter with case 0.
        binding.refreshLayout.setOnLoadMoreListener(layout -> new CallbackAdapter(0, this).onRefreshEnd(layout));
        viewModel.info.observe(this, new SwitchObserver2(0, this));
        viewModel.title.observe(this, new ObserverCallback(0, this));
        viewModel.result.observe(this, new DispatchObserver2(0, this));
        commentViewModel.replies.observe(this, new MultiCaseObserver(0, this));
        commentViewModel.loadState.observe(this, new ViewStateObserver(0, this));
        // Shown before the request starts.
        binding.stateLayout.showLoading(null);
        // getArticleDetail runs on the IO dispatcher in the view model's scope; failures go to
        // ErrorMessageHandler, set as the catch block of the returned scope.
        ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), new ArticleDetailCoroutine(articleId, viewModel)::getArticleDetail).catchBlock =
                new ErrorMessageHandler(viewModel);
    }

    /**
     * Writes a comment (item null: on the article) or a reply under the comment item, to name /
     * account; ShareResultCallback adds what was sent to the list.
     */
    public final void onItemAction(ArticleItem user, String link, String title, String bookId, boolean flag) {
        // A new dialog each call; setReplyTarget receives link, title, bookId and flag in that
        // order.
        AddCommentDialog dialog = new AddCommentDialog();
        dialog.setReplyTarget(link, title, bookId, flag);
        // The argument order changes here: title becomes the callback's authorName, link its
        // contentToShare and bookId its authorId.
        dialog.submitListener = new ShareResultCallback(this, user, title, link, bookId);
        dialog.show(getSupportFragmentManager(), "comment");
    }

    /** The like button: liked or not, with the article's count of likes. */
    public final void setLoading(boolean var) {
        MaterialButton button = getBinding().button3;
        // The accent colour when var is true, the normal button text colour otherwise; the same
        // resource also tints the icon.
        int color = var ? R.color.colorAccent : R.color.colorMaterialButtonText;
        button.setTextColor(ContextCompat.getColor(this, color));
        button.setIconTintResource(color);
        // For example, with community null the button reads 0; otherwise it shows
        // community.sortOrder.
        button.setText(String.valueOf(community == null ? 0 : community.sortOrder));
    }

    /**
     * super(3) sets arity three, matching the three arguments invoke takes: the position, the
     * item and the view holder.
     */
    private final class ItemClickLambda extends Lambda implements Function3 {

        static {
            NativeUtil.classesInit0(116);
        }

        public ItemClickLambda() {
            super(3);
        }

        @Override
        public final Object invoke(Object position, Object item, Object holder) {
            // A tap on a comment replies to it, passing its id, writer name and account with flag
            // true.
            app.model.ArticleItem comment = (app.model.ArticleItem) item;
            onItemAction(comment, comment.id, comment.userName, comment.account, true);
            return Unit.INSTANCE;
        }
    }

    /**
     * The long-press callback, also of arity three.
     */
    private final class ItemLongClickLambda extends Lambda implements Function3 {

        static {
            NativeUtil.classesInit0(118);
        }

        public ItemLongClickLambda() {
            super(3);
        }

        /** A long press copies the comment. */
        @Override
        public final Object invoke(Object position, Object item, Object holder) {
            // ArticleItemFactory returns the comment's content.
            CharSequence text = (CharSequence) ArticleItemFactory.INSTANCE.invoke(item);
            // The toast shows only when copyText reports success.
            if (ClipboardUtils.copyText(ArticleDetailActivity.this, text)) {
                ToastUtilsKt.showToast(ArticleDetailActivity.this, "已复制");
            }
            return Unit.INSTANCE;
        }
    }

}
