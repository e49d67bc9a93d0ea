/*
 * Shows the comment thread for one download task and lets the user add to it. The constructor
 * builds the CommentAdapter and wires its click, long-click, reply and item callbacks. initView
 * attaches the list and its pull handlers, then finds the task by "taskId" and derives parentId
 * from the task's magnet link. It then observes a ReplyViewModel and starts the first load.
 * showCommentDialog is the shared path for writing a comment or reply, and on success it inserts
 * the new item into the adapter without refetching. parentId and commentViewModel are also read by
 * AddCurrentTaskComment and ResetCommentsAction, which throw if initView has not set them yet.
 */
package app.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.binding.CommentListBindingBase;
import app.community.CommunityRepository;
import app.dialog.AddCommentDialog;
import app.dialog.CommentChildrenDialog;
import app.download.TaskDownloader;
import app.image.ImageLoader;
import app.model.ArticleItem;
import app.model.UserInfo;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;
import app.torrent2.TaskManager;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.DispatchObserver2;
import app.ui.handlers.ObserverCallback;
import app.ui.handlers.PublishPageClickRouter;
import app.ui.handlers.SwitchObserver2;
import app.util2.AppUtilsKt;
import app.viewmodel.ReplyViewModel;

import com.mankson.reader.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ui.binding.BaseBindingAdapter;
import ui.binding.BaseBindingFragment;

import clipboard.ClipboardUtils;

/**
 * Shows the comments of a task and lets the user comment on the task or reply to a comment.
 * <p>
 * Expects "taskId" in the arguments; does nothing if it is missing or no task has that id.
 */
public final class CommentsFragment extends BaseBindingFragment<CommentListBindingBase> {
    public static final int initialPosition = 0;
    public static final int STABLE;
    /**
     * The key whose comments are shown. It stays null until initView finds the matching task, and
     * the load-more handler and the helper lambdas read it.
     */
    public String parentId;
    /**
     * Stays null until initView gets past the task lookup. The refresh and load-more handlers
     * check it for null before using it.
     */
    public ReplyViewModel commentViewModel;
    /**
     * Built once in the constructor so its listeners exist before any view is bound. Each initView
     * attaches it to the list again.
     */
    public final CommentAdapter adapter;

    static {
        STABLE = 0;
    }

    public CommentsFragment() {
        super(R.layout.fragment_task_comments);
        CommentAdapter commentAdapter = new CommentAdapter();
        // Click: reply to the comment.
        final class ClickHandler extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                ((Number) o).intValue();
                final ArticleItem item = (ArticleItem) o1;
                final BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder) o2;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 2>");
                final CommentsFragment fragment = CommentsFragment.this;
                // Clicking a comment replies to it. The item itself is passed so that a sent reply
                // can be added to its children, and the comment's id becomes the parent id.
                fragment.showCommentDialog(item, item.id, item.userName, item.account, true);
                return Unit.INSTANCE;
            }

            public ClickHandler() {
                super(3);
            }
        }
        commentAdapter.onClickObserver(new ClickHandler());
        // Long click: copy the comment text.
        final class LongClickHandler extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                ((Number) o).intValue();
                final ArticleItem item = (ArticleItem) o1;
                final BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder) o2;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 2>");
                ClipboardUtils.copyText(CommentsFragment.this.getContext(), item.content);
                // Confirms the copy with a toast from a string resource.
                ToastUtilsKt.showContextToastResource(CommentsFragment.this.getContext(), R.string.content_copied);
                return Unit.INSTANCE;
            }

            public LongClickHandler() {
                super(3);
            }
        }
        commentAdapter.onLongClickObserver(new LongClickHandler());
        // Replies raised inside the adapter bring their own parent item and target id, name and
        // account. They go through the same dialog path as a click, with showInDetail set to true.
        commentAdapter.replyListener = new CommentAdapter.ReplyListener() {
            @Override
            public final void onReply(ArticleItem parent, String parentId, String name, String account) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(parentId, "parentId");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(account, "account");
                final CommentsFragment fragment = CommentsFragment.this;
                fragment.showCommentDialog(parent, parentId, name, account, true);
            }
        };
        commentAdapter.itemListener = new CommentAdapter.ItemListener() {
            @Override
            public final void onItemClick(ArticleItem item) {
                // showNow commits the dialog to the child fragment manager immediately under the
                // tag "children".
                final CommentChildrenDialog childrenChildrenDialog = new CommentChildrenDialog(item);
                childrenChildrenDialog.showNow(CommentsFragment.this.getChildFragmentManager(), "children");
            }
        };
        this.adapter = commentAdapter;
    }

    /**
     * Sets up the comment list and loads the comments of the task given by "taskId".
     *
     * @param context The context used for resources and tooling.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView(Context context) {
        ((CommentListBindingBase) getBinding()).rvData.setAdapter(adapter);
        RecyclerView rvData = ((CommentListBindingBase) getBinding()).rvData;
        Intrinsics.checkNotNullExpressionValue(rvData, "binding.rvData");
        // CommentItemDecoration supplies the spacing for the list's divider decoration.
        TorrentUtils.addDividerDecoration(rvData, CommentItemDecoration.INSTANCE);
        ((CommentListBindingBase) getBinding()).refreshLayout.setOnRefreshListener(layout -> {
            if (commentViewModel == null) {
                // finishRefresh(false) ends the pull indicator as unsuccessful without making a
                // request.
                layout.finishRefresh(false);
                return;
            }
            // Passes code 3 and this fragment to CallbackAdapter, which performs the actual
            // refresh.
            new CallbackAdapter(3, this).onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout);
        });
        ((CommentListBindingBase) getBinding()).refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (commentViewModel == null) {
                refreshLayout.finishLoadMore(false);
                return;
            }
            // The view model's page counter is advanced before the load-more call. For example,
            // the first load-more after page 1 leaves page at 2, which ResetCommentsAction then
            // treats as not the first page.
            commentViewModel.page++;
            commentViewModel.loadReplies(parentId, false, true);
        });
        // Refresh and load-more handlers are already set. If this method returns early below,
        // parentId and commentViewModel stay null, and those handlers only end the pull.
        BaseBundle args = getArguments();
        if (args == null) {
            return;
        }
        String taskId = args.getString("taskId");
        if (taskId == null) {
            return;
        }
        final Lazy component = TaskManager.lazyInstance;
        // A linear scan over the task manager's sorted tasks. The first task whose taskKey equals
        // taskId is chosen, and no match leaves task null.
        Iterator<TaskDownloader> iterator = TaskManager.InstanceHolder.getInstance().getSortedTasks().iterator();
        TaskDownloader task = null;
        while (iterator.hasNext()) {
            TaskDownloader candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.taskKey, taskId)) {
                task = candidate;
                break;
            }
        }
        if (task == null) {
            return;
        }
        // The comments of a task hang under a key derived from its magnet link.
        parentId = AppUtilsKt.md5Hex(task.getMagnetLink());

        // Registered with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and attached again on the next initView.
        CommunityRepository.userInfoLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(3, this));

        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // view recreation for as long as the fragment lives.
        ReplyViewModel replyViewModel = (new ViewModelProvider(this)).get(ReplyViewModel.class);
        commentViewModel = replyViewModel;
        if (replyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw (null);
        }
        // loadState and replies are both observed before reload is called, so the first results
        // reach an observer.
        replyViewModel.loadState.observe(getViewLifecycleOwner(), new SwitchObserver2(4, this));
        final ReplyViewModel replyViewModel2 = commentViewModel;
        if (replyViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw (null);
        }
        replyViewModel2.replies.observe(getViewLifecycleOwner(), new DispatchObserver2(4, this));
        // Sets the input avatar and the input's click action for the current login state.
        refreshInputAvatar();
        ((CommentListBindingBase) getBinding()).stateLayout.showLoading(null);
        final ReplyViewModel replyViewModel3 = commentViewModel;
        if (replyViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw (null);
        }
        final String pid = parentId;
        if (pid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentId");
            throw (null);
        }
        // The first request starts only after parentId, the view model and all observers are in
        // place.
        replyViewModel3.reload(pid);
    }

    /**
     * Opens the comment dialog and adds the sent comment or reply to the list locally.
     */
    public final void showCommentDialog(ArticleItem item, String parentId, String name, String account, boolean showInDetail) {
        // A new dialog is created for each call. item is the comment being replied to, or null for
        // a comment on the task.
        final AddCommentDialog commentDialog = new AddCommentDialog();
        commentDialog.setReplyTarget(parentId, name, account, showInDetail);
        // The listener captures item, parentId, name and account from this call, so each dialog
        // inserts its result at the target it was opened for.
        commentDialog.submitListener = new AddCommentDialog.CommentSubmitListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public final void onCommentSent(String id, String content, boolean isReply) {
                Intrinsics.checkNotNullParameter(id, "id");
                final CommunityRepository repository = CommunityRepository.INSTANCE;
                final String userId = CommunityRepository.getUserId();
                final UserInfo userInfo = CommunityRepository.getUserInfo();
                String nickname;
                // The nickname falls back to the user id when there is no user info or its
                // userName is null.
                if (userInfo == null || (nickname = userInfo.userName) == null) {
                    nickname = userId;
                }
                // isReply is reported by the dialog. When it is false, a top-level comment is
                // added even if an item was passed.
                if (!isReply) {
                    final CommentAdapter adapter = CommentsFragment.this.adapter;

                    // A new comment on the task goes to the top of the list.
                    ArticleItem thisLocalComment = new ArticleItem();
                    final String parentString = parentId;
                    thisLocalComment.id = id;
                    Intrinsics.checkNotNullParameter(parentString, "<set-?>");
                    thisLocalComment.account = userId;
                    thisLocalComment.userName = nickname;
                    thisLocalComment.content = content;
                    // The device label is the literal "this device " followed by Build.BRAND.
                    String from = new StringBuilder("this device ").append(Build.BRAND).toString();
                    Intrinsics.checkNotNullParameter(from, "<set-?>");
                    thisLocalComment.deviceName = from;
                    // releaseDate is the local clock in epoch milliseconds.
                    thisLocalComment.releaseDate = System.currentTimeMillis();
                    UserInfo userInfo2 = CommunityRepository.getUserInfo();
                    String userAvatar;
                    if (userInfo2 != null) {
                        userAvatar = userInfo2.icon;
                    } else {
                        userAvatar = null;
                    }
                    // A missing avatar becomes an empty string rather than null.
                    thisLocalComment.userAvatar = userAvatar == null ? "" : userAvatar;

                    // Index 0 puts the newest comment first. notifyDataSetChanged then redraws the
                    // whole list.
                    adapter.addData(0, thisLocalComment);

                    adapter.notifyDataSetChanged();
                    ((CommentListBindingBase) CommentsFragment.this.getBinding()).stateLayout.showContent();
                } else {
                    final ArticleItem target = item;

                    // A reply that has no target item is not added to the list locally.
                    if (target != null) {
                        final CommentsFragment currentFragment = CommentsFragment.this;

                        final String parentComment = parentId;
                        final String targetAccount = account;
                        final String targetName = name;

                        // A reply goes to the top of the replied comment's children.
                        ArticleItem.ChildComment replyNode = new ArticleItem.ChildComment();
                        Intrinsics.checkNotNullParameter(parentComment, "<set-?>");
                        Intrinsics.checkNotNullParameter(targetAccount, "<set-?>");
                        replyNode.toAccount = targetAccount;
                        Intrinsics.checkNotNullParameter(targetName, "<set-?>");
                        replyNode.toUserName = targetName;

                        replyNode.fromAccount = userId;
                        replyNode.fromUserName = nickname;
                        replyNode.content = content;
                        System.currentTimeMillis();

                        Unit unit = Unit.INSTANCE;
                        final ArrayList<ArticleItem.ChildComment> nodes = target.children;
                        // The reply goes to the front of the target's children list, and the whole
                        // adapter is refreshed to show it.
                        nodes.add(0, replyNode);
                        currentFragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        commentDialog.show(getChildFragmentManager(), "comment");
    }

    /**
     * Shows the user's avatar next to the comment input, or the default one when not logged in.
     */
    public final void refreshInputAvatar() {
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // A blank token takes the logged-out branch. The input click is routed through
        // PublishPageClickRouter with code 9 instead of opening the comment dialog.
        if (StringsKt.isBlank(CommunityRepository.getToken())) {
            ImageView ivInputIcon = ((CommentListBindingBase) getBinding()).ivInputIcon;
            Intrinsics.checkNotNullExpressionValue(ivInputIcon, "binding.ivInputIcon");
            ImageLoader.loadResource(ivInputIcon, R.drawable.ic_default_avatar, AvatarImageConfig.INSTANCE);
            ((CommentListBindingBase) getBinding()).tvInputText.setOnClickListener(new PublishPageClickRouter(9, this));
        } else {
            UserInfo userInfo = CommunityRepository.getUserInfo();
            // Without user info the avatar is not loaded, but the input still opens the comment
            // dialog.
            if (userInfo != null) {
                ImageView ivInputIcon = ((CommentListBindingBase) getBinding()).ivInputIcon;
                Intrinsics.checkNotNullExpressionValue(ivInputIcon, "binding.ivInputIcon");
                ImageLoader.loadUrl(ivInputIcon, userInfo.icon, new VipAvatarImageConfig(userInfo));
            }
            ((CommentListBindingBase) getBinding()).tvInputText.setOnClickListener(view -> new AddCurrentTaskComment(this).invoke());
        }
    }
}
