/*
 * Binds comment items into RecyclerView rows: avatar, name, device, uploader badge, date, text,
 * like count and state, nested child comments and a show-more link. A like click runs a throttled
 * LikeAction or UnlikeAction, which call likeComment or unlikeComment. Those either invoke
 * loginCallback when no community token is stored, or start a network coroutine on the IO
 * dispatcher with a result handler that holds the adapter, holder and context. bindLikeButton
 * reapplies the like styling and handler from the adapter's current data at the holder's position.
 * The listener and callback fields are public, set by the host, and null-checked before use.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.views.ChildCommentsView;
import com.mankson.reader.R;

import app.binding.CommentItemBaseBinding;
import callback.Callback;
import app.community.CommunityRepository;
import app.community.ScopeCatchHandler;
import app.community.ScopeErrorHandler;
import app.community.SetLikedCoroutine;
import app.community.SetUnlikedCoroutine;
import kotlin.jvm.functions.Function1;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.matrix.ClickThrottle;
import app.model.ArticleItem;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingAdapter;
import kotlinx.coroutines.Dispatchers;
import app.ui.util.FormatUtils;

public final class CommentAdapter extends BaseBindingAdapter {

    public ItemListener itemListener;
    /**
     * Read at click time by ChildReplyHandler when a child comment is clicked.
     */
    public ReplyListener replyListener;

    /**
     * The uploader badge is shown only when item.account equals this value.
     */
    public String currentUserId = "";

    /**
     * Called in place of a network request when no community token is stored. When it is null, the
     * like click does nothing.
     */
    public Callback loginCallback;

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object data) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        ArticleItem item = (ArticleItem) data;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // load avatar
        AppCompatImageView avatar = ((CommentItemBaseBinding) holder.binding).avatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "holder.binding.ivAvatar");
        // CommentAvatarConfigurer fixes the image size and adds a corner drawable when item.isVip
        // is true.
        ImageLoader.loadUrl(avatar, item.userAvatar, new CommentAvatarConfigurer(item));

        // title
        ((CommentItemBaseBinding) holder.binding).titleText.setText(item.userName);

        ((CommentItemBaseBinding) holder.binding).typeText.setText(item.deviceName);

        // uploader
        View uploaderView = ((CommentItemBaseBinding) holder.binding).countText;
        Intrinsics.checkNotNullExpressionValue(uploaderView, "holder.binding.tvUploader");
        // Case-sensitive comparison, since ignoreCase is false, between the comment's account and
        // currentUserId.
        boolean isUploader = StringsKt.equals(item.account, currentUserId, false);
        uploaderView.setVisibility(isUploader ? View.VISIBLE : View.GONE);

        // date
        ((CommentItemBaseBinding) holder.binding).nameText.setText(FormatUtils.formatDateMinutes(item.releaseDate));

        // content
        ((CommentItemBaseBinding) holder.binding).contentText.setText(item.content);

        // like button
        ((CommentItemBaseBinding) holder.binding).replyButton.setText(String.valueOf(item.likeCount));

        MaterialButton likeButton;
        Function1<MaterialButton, Unit> likeAction;
        // Liked rows use the accent colour and a click unlikes; other rows use the default button
        // text colour and a click likes. The action captures the item and holder bound now, and
        // the next bind replaces it.
        if (item.liked) {
            int color = ContextCompat.getColor(context, R.color.colorAccent);
            ((CommentItemBaseBinding) holder.binding).replyButton.setTextColor(color);
            ((CommentItemBaseBinding) holder.binding).replyButton.setIconTintResource(R.color.colorAccent);
            likeButton = ((CommentItemBaseBinding) holder.binding).replyButton;
            likeAction = new UnlikeAction(this, item, holder);
        } else {
            int color = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding) holder.binding).replyButton.setTextColor(color);
            ((CommentItemBaseBinding) holder.binding).replyButton.setIconTintResource(R.color.colorMaterialButtonText);
            likeButton = ((CommentItemBaseBinding) holder.binding).replyButton;
            likeAction = new LikeAction(this, item, holder);
        }
        // The handler is attached through ClickThrottle.throttleClick with a 500 ms interval
        // instead of a plain click listener.
        ClickThrottle.throttleClick(500L, likeButton, likeAction);

        View childrenLayout = ((CommentItemBaseBinding) holder.binding).container;
        Intrinsics.checkNotNullExpressionValue(childrenLayout, "holder.binding.childrenLayout");
        // The container is hidden when children is empty, but setData and both handlers are still
        // set, so a recycled row does not keep the previous item's children.
        boolean shouldDisplayChildCommentsLayout = !item.children.isEmpty();
        childrenLayout.setVisibility(shouldDisplayChildCommentsLayout ? View.VISIBLE : View.GONE);
        ChildCommentsView childCommentsView = ((CommentItemBaseBinding) holder.binding).childComments;
        childCommentsView.setData(item.children);
        // A click on a child goes to replyListener through ChildReplyHandler. A long click goes to
        // CopyTextAction with this context.
        childCommentsView.onItemClick = new ChildReplyHandler(this, item);
        childCommentsView.onItemLongClick = new CopyTextAction(context);

        View tvUploaderLiked = ((CommentItemBaseBinding) holder.binding).likeButton;
        Intrinsics.checkNotNullExpressionValue(tvUploaderLiked, "holder.binding.tvUploaderLiked");
        tvUploaderLiked.setVisibility(item.uploaderLiked ? View.VISIBLE : View.GONE);

        View tvShowMoreChildren = ((CommentItemBaseBinding) holder.binding).tvShowMoreChildren;
        Intrinsics.checkNotNullExpressionValue(tvShowMoreChildren, "holder.binding.tvShowMoreChildren");
        // Visibility follows the item's hasMoreChildren flag, not the number of children listed.
        int visibility = item.hasMoreChildren ? View.VISIBLE : View.GONE;
        tvShowMoreChildren.setVisibility(visibility);
        // The count comes from item.childCommentCount, not from the size of children, so it can be
        // larger than the list shown.
        String viewAllChild = context.getString(R.string.view_all_comment_template, item.childCommentCount);
        ((CommentItemBaseBinding) holder.binding).tvShowMoreChildren.setText(viewAllChild);
        ((CommentItemBaseBinding) holder.binding).tvShowMoreChildren.setOnClickListener(new ActionClickListener(this, item, 0));
    }

    /**
     * Static, so the click actions can call it with the adapter, item and holder they captured.
     */
    public static final void likeComment(
            CommentAdapter adapter,
            ArticleItem item,
            BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        String commentId = item.id;
        Callback loginCallback = adapter.loginCallback;
        StarResultHandler handler = new StarResultHandler(adapter, holder, context);
        // The id is null-checked before the token check, so a null comment id throws even when no
        // token is present.
        Intrinsics.checkNotNullParameter(commentId, "id");
        // without a token the user has to log in first
        if (CommunityRepository.getToken().isEmpty()) {
            if (loginCallback != null) {
                loginCallback.call();
            }
        } else {
            // Runs SetLikedCoroutine on the IO dispatcher. The outcome goes to StarResultHandler,
            // and failures are routed to ScopeCatchHandler, which wraps the same handler.
            androidx.lifecycle.ScopeKt.scopeNet(Dispatchers.getIO(), new SetLikedCoroutine(commentId, handler, null)).catchBlock = new ScopeCatchHandler(handler);
        }
    }

    /**
     * Mirrors likeComment, but runs SetUnlikedCoroutine with UnstarResultHandler, and failures go
     * to ScopeErrorHandler.
     */
    public static final void unlikeComment(
            CommentAdapter adapter,
            ArticleItem item,
            BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        String commentId = item.id;
        Callback loginCallback = adapter.loginCallback;
        UnstarResultHandler handler = new UnstarResultHandler(adapter, holder, context);
        Intrinsics.checkNotNullParameter(commentId, "id");
        // without a token the user has to log in first
        if (CommunityRepository.getToken().isEmpty()) {
            if (loginCallback != null) {
                loginCallback.call();
            }
        } else {
            androidx.lifecycle.ScopeKt.scopeNet(Dispatchers.getIO(), new SetUnlikedCoroutine(commentId, handler, null)).catchBlock = new ScopeErrorHandler(handler);
        }
    }

    public static final void bindLikeButton(
            CommentAdapter adapter,
            BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        // The item is read from the adapter's data at getBindingAdapterPosition, so it reflects
        // current data rather than the item bound earlier. The position is looked up again for
        // every later read.
        ArticleItem item = (ArticleItem) adapter.getData(holder.getBindingAdapterPosition());
        MaterialButton likeButton;
        Function1<MaterialButton, Unit> likeAction;
        // Uses the same colour rule as onBindViewHolder and also refreshes the count text. Liked
        // rows get ItemPrimaryButtonHandler and other rows get ItemSecondaryButtonHandler.
        if (((ArticleItem) adapter.getData(holder.getBindingAdapterPosition())).liked) {
            int color = ContextCompat.getColor(context, R.color.colorAccent);
            ((CommentItemBaseBinding) holder.binding).replyButton.setTextColor(color);
            ((CommentItemBaseBinding) holder.binding).replyButton.setIconTintResource(R.color.colorAccent);
            ((CommentItemBaseBinding) holder.binding).replyButton.setText(String.valueOf(((ArticleItem) adapter.getData(holder.getBindingAdapterPosition())).likeCount));
            likeButton = ((CommentItemBaseBinding) holder.binding).replyButton;
            likeAction = new ItemPrimaryButtonHandler(adapter, item, holder);
        } else {
            int color = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding) holder.binding).replyButton.setTextColor(color);
            ((CommentItemBaseBinding) holder.binding).replyButton.setIconTintResource(R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding) holder.binding).replyButton.setText(String.valueOf(((ArticleItem) adapter.getData(holder.getBindingAdapterPosition())).likeCount));
            likeButton = ((CommentItemBaseBinding) holder.binding).replyButton;
            likeAction = new ItemSecondaryButtonHandler(adapter, item, holder);
        }
        // The throttle interval here is 1500 ms, longer than the 500 ms used at bind time.
        ClickThrottle.throttleClick(1500L, likeButton, likeAction);
    }

    public interface ItemListener {
        void onItemClick(ArticleItem item);
    }

    public interface ReplyListener {
        /**
         * commentId is the parent comment's id, while name and childId identify the child being
         * replied to, as ChildReplyHandler passes them.
         */
        void onReply(ArticleItem item, String commentId, String name, String childId);
    }

    public CommentAdapter() {
        // Rows are inflated from the item_comment layout.
        super(R.layout.item_comment, null, 6);
    }
}
