/*
 * Displays the replies under one ArticleItem comment in a dialog and lets the user answer, copy or
 * sign in from them. The constructor wires the adapter's row click, long-click and login
 * callbacks. These only run later, so they may call getParentFragmentManager and getContext before
 * any view exists. onContentViewCreated fills the header, attaches the adapter and creates the
 * fragment-scoped CommentViewModel keyed by the comment id. It then subscribes to the view model's
 * load state and comment list and starts the first page load. ReplyCallback, ScrollToBottomTask
 * and RefreshCommentsAction use the public adapter and viewModel fields, and viewModel stays null
 * until onContentViewCreated has run.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ScopeKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.data.CommentChildEntity;
import com.mankson.reader.R;

import app.adapter.CommentChildAdapter;
import ui.binding.BaseBindingView;
import app.binding.RefreshListBinding2;
import callback.Callback;
import clipboard.ClipboardUtils;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.ObserverDispatcher;
import app.ui.handlers.PublishPageClickRouter;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.model.ArticleItem;
import app.util.ExtensionsKt;
import app.torrent.TorrentUtils;
import app.torrent.ToastUtilsKt;
import app.viewmodel.CommentLoadCoroutine;
import app.viewmodel.CommentViewModel;
import app.viewmodel.SearchErrorHandler;

/**
 * 评论回复列表的弹窗
 */
public final class CommentChildrenDialog extends BaseBindingView<RefreshListBinding2> {
    public static final int STATIC_INIT = 0;
    public static final int INITIAL_VALUE = 0;
    /**
     * Parent comment whose replies are listed; its userName fills the header text and its id
     * becomes the view model's keyword.
     */
    public final ArticleItem commentEntity;

    public final CommentChildAdapter adapter;

    /**
     * Fetched from ViewModelProvider(this) on each view creation, so it belongs to this fragment
     * rather than to the hosting activity.
     */
    public CommentViewModel viewModel;

    public CommentChildrenDialog(final ArticleItem commentEntity) {
        super(R.layout.layout_comment_children_dialog);
        this.commentEntity = commentEntity;

        final CommentChildAdapter adapter = new CommentChildAdapter();
        // Tapping a reply opens AddCommentDialog aimed at that reply's parent thread and author;
        // the ReplyCallback appends the sent reply locally instead of reloading the list.
        adapter.onClickObserver((index, item, holder) -> {
            CommentChildEntity entity = (CommentChildEntity) item;
            AddCommentDialog addCommentDialog = new AddCommentDialog();
            addCommentDialog.setReplyTarget(entity.getParent(), entity.getFromUserName(), entity.getFromAccount(), true);
            addCommentDialog.submitListener = new ReplyCallback(this, entity);
            addCommentDialog.show(getParentFragmentManager(), "send");
            return Unit.INSTANCE;
        });
        // Long press copies the reply text to the clipboard and confirms with a toast.
        adapter.onLongClickObserver((index, item, holder) -> {
            CommentChildEntity entity = (CommentChildEntity) item;
            ClipboardUtils.copyText(getContext(), entity.getContent());
            ToastUtilsKt.showContextToastResource(getContext(), R.string.content_copied);
            return Unit.INSTANCE;
        });

        // Run by the adapter through loginCallback: it shows a prompt, then opens LoginDialog
        // synchronously with showNow.
        adapter.loginCallback = new Callback() {
            @Override
            public void call() {
                ToastUtilsKt.showContextToastResource(getContext(), R.string.please_login_first);
                new LoginDialog().showNow(getParentFragmentManager(), "login");
            }
        };

        this.adapter = adapter;
    }

    @Override
    public final void onContentViewCreated(@NonNull View view) {
        super.onContentViewCreated(view);
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        getBehavior().setDraggable(false);

        ((RefreshListBinding2) getBinding()).closeButton.setOnClickListener(new PublishPageClickRouter(3, this));

        TextView marqueeText = ((RefreshListBinding2) getBinding()).marqueeText;
        marqueeText.setText(ExtensionsKt.replaceWithRules(getContext(), getString(R.string.comments_reply_to_template,
                commentEntity.userName)));
        ((RefreshListBinding2) getBinding()).rvComments.setAdapter(adapter);

        final RecyclerView cvList = ((RefreshListBinding2) getBinding()).rvComments;
        TorrentUtils.addDividerDecoration(cvList, CommentDecorationInit.DECORATION_INIT);

        // Only a non-blank uploader argument becomes the adapter's currentAccount; missing
        // arguments, null or whitespace-only values leave it unchanged.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            String uploader = arguments.getString("uploader");
            if (uploader != null && !StringsKt.isBlank(uploader)) {
                adapter.currentAccount = uploader;
            }
        }

        final CommentViewModel viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        this.viewModel = viewModel;
        // The comment id serves as the query keyword, so the loader fetches the replies of this
        // comment.
        viewModel.keyword = commentEntity.id;
        viewModel.loadState.observe(this, new MultiCaseObserver(4, this));
        viewModel.comments.observe(this, new ObserverDispatcher(2, this));
        ((RefreshListBinding2) getBinding()).stateLayout.showLoading(null);

        // Reset to the first page before the initial load; RefreshCommentsAction repeats the same
        // launch steps but leaves page as it is.
        viewModel.page = 1;
        String keyword = viewModel.keyword;
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, kotlinx.coroutines.Dispatchers.getIO(),
                new CommentLoadCoroutine(viewModel, keyword, false)::run);
        // Failures inside the load coroutine are handed to SearchErrorHandler with the same view
        // model.
        scope.catchBlock = new SearchErrorHandler(viewModel);
    }

}
