/*
 * Binds reply rows of CommentChildEntity into item_comment_child views and sends like and unlike
 * requests for them. onBindViewHolder fills the avatar, names, device, date, content and like
 * button, and attaches a throttled click handler chosen by the liked flag. likeComment and
 * unlikeComment read the token from CommunityRepository and call loginCallback when it is blank.
 * Otherwise they start SetLikedCoroutine or SetUnlikedCoroutine on the IO dispatcher, each with a
 * result callback. On success those callbacks update the entity and call updateLikeButton, which
 * restyles the button from the adapter's current data and swaps its handler between
 * LikeClickLambda and UnlikeClickLambda.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.data.CommentChildEntity;
import com.mankson.reader.R;

import app.binding.CommentItemBaseBinding2;
import callback.Callback;
import app.community.CommunityRepository;
import app.community.ScopeCatchHandler;
import app.community.ScopeErrorHandler;
import app.community.SetLikedCoroutine;
import app.community.SetUnlikedCoroutine;
import app.image.ImageLoader;
import app.matrix.ClickThrottle;
import app.util.TorrentUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

/**
 * Items arrive from the base adapter as Object and are cast to CommentChildEntity. Each holder's
 * binding is cast to CommentItemBaseBinding2.
 */
public final class CommentChildAdapter extends BaseBindingAdapter {
    /**
     * Compared with each row's fromAccount through StringsKt.equals to decide whether tvUploader is shown.
     * The empty default is compared the same way.
     */
    public String currentAccount = "";
    /**
     * Called instead of sending a request when kotlin.text.StringsKt.isBlank(token) holds. If it is null, the click
     * does nothing.
     */
    public Callback loginCallback;

    public CommentChildAdapter() {
        super(R.layout.item_comment_child, null, 6);
    }

    /**
     * Handles a like tap. The LikeResultCallback is built before the token check, so it captures
     * the entity at the holder's position at tap time. With a blank token, loginCallback runs, or
     * nothing happens when it is null, and no request is sent.
     */
    public static final void likeComment(CommentChildAdapter commentChildAdapter, CommentChildEntity commentChildEntity, BaseBindingAdapter.BindingViewHolder bindingViewHolder) {
        // getClass() has no use beyond throwing NullPointerException when the adapter is null.
        commentChildAdapter.getClass();
        Context context = bindingViewHolder.itemView.getContext();
        String id = commentChildEntity.getId();
        Callback callback = commentChildAdapter.loginCallback;
        LikeResultCallback resultHandler = new LikeResultCallback(commentChildAdapter, bindingViewHolder, context);

        // A null id throws here, before the token is read or any request is started.
        Intrinsics.checkNotNullParameter(id, "id");
        java.lang.String config = CommunityRepository.getToken();
        if (kotlin.text.StringsKt.isBlank(config)) {
            if (callback != null) {
                callback.call();
                return;
            }
            return;
        }
        // scopeNet runs SetLikedCoroutine on Dispatchers.IO. The scope's catchBlock is then set to
        // a ScopeCatchHandler built around the same resultHandler.
        androidx.lifecycle.ScopeKt.scopeNet(kotlinx.coroutines.Dispatchers.getIO(), new SetLikedCoroutine(id, resultHandler, null)).catchBlock = new ScopeCatchHandler(resultHandler);
    }

    /**
     * Mirrors likeComment for removing a like. It has the same blank-token check and loginCallback
     * fallback, but sends SetUnlikedCoroutine with an UnlikeResultCallback and sets a
     * ScopeErrorHandler as catchBlock.
     */
    public static final void unlikeComment(CommentChildAdapter commentChildAdapter, CommentChildEntity commentChildEntity, BaseBindingAdapter.BindingViewHolder bindingViewHolder) {
        commentChildAdapter.getClass();
        Context context = bindingViewHolder.itemView.getContext();
        String id = commentChildEntity.getId();
        Callback loginCallback = commentChildAdapter.loginCallback;
        UnlikeResultCallback resultCallback = new UnlikeResultCallback(commentChildAdapter, bindingViewHolder, context);
        Intrinsics.checkNotNullParameter(id, "id");
        java.lang.String token = CommunityRepository.getToken();
        if (kotlin.text.StringsKt.isBlank(token)) {
            if (loginCallback != null) {
                loginCallback.call();
                return;
            }
            return;
        }
        androidx.lifecycle.ScopeKt.scopeNet(kotlinx.coroutines.Dispatchers.getIO(), new SetUnlikedCoroutine(id, resultCallback, null)).catchBlock = new ScopeErrorHandler(resultCallback);
    }

    /**
     * Restyles the like button from the item currently at the holder's binding adapter position,
     * not from a captured entity, so it shows the latest liked flag and count. The position is
     * read several times and must stay valid for the whole call.
     */
    public static final void updateLikeButton(CommentChildAdapter commentChildAdapter, BaseBindingAdapter.BindingViewHolder bindingViewHolder) {
        commentChildAdapter.getClass();
        Context context = bindingViewHolder.itemView.getContext();
        // This entity is handed to the new click handler, so the next tap acts on the item the
        // button now shows.
        CommentChildEntity commentChildEntity = (CommentChildEntity) commentChildAdapter.getData(bindingViewHolder.getBindingAdapterPosition());
        int i;
        if (((CommentChildEntity) commentChildAdapter.getData(bindingViewHolder.getBindingAdapterPosition())).getLiked()) {
            // Liked rows get colorAccent for both text and icon tint.
            i = ContextCompat.getColor(context, R.color.colorAccent);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setTextColor(i);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorAccent);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setText(String.valueOf(((CommentChildEntity) commentChildAdapter.getData(bindingViewHolder.getBindingAdapterPosition())).getLikeCount()));
            // Installing UnlikeClickLambda makes the next tap on a liked row send an unlike.
            // ClickThrottle receives 1500L here, against 500L for the handlers set in
            // onBindViewHolder.
            ClickThrottle.throttleClick(1500L, ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike, new UnlikeClickLambda(commentChildAdapter, commentChildEntity, bindingViewHolder));
        } else {
            // Unliked rows get colorMaterialButtonText for both text and icon tint.
            i = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setTextColor(i);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setText(String.valueOf(((CommentChildEntity) commentChildAdapter.getData(bindingViewHolder.getBindingAdapterPosition())).getLikeCount()));
            // Installing LikeClickLambda makes the next tap on an unliked row send a like.
            ClickThrottle.throttleClick(1500L, ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike, new LikeClickLambda(commentChildAdapter, commentChildEntity, bindingViewHolder));
        }
    }

    /**
     * Every view in the row is set on each bind, because holders are reused across items.
     */
    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) viewHolder;
        CommentChildEntity item = (CommentChildEntity) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatImageView appCompatImageView = ((CommentItemBaseBinding2) bindingViewHolder.binding).ivAvatar;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.binding.ivAvatar");
        // The avatar request is configured by a VipAvatarLoader built from this item.
        ImageLoader.loadUrl(appCompatImageView, item.getFromAvatar(), new VipAvatarLoader(item));
        ((CommentItemBaseBinding2) bindingViewHolder.binding).tvNickname.setText(item.getFromUserName());
        ((CommentItemBaseBinding2) bindingViewHolder.binding).tvDeviceName.setText(item.getDeviceName());
        View view = ((CommentItemBaseBinding2) bindingViewHolder.binding).tvUploader;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.tvUploader");
        // 0 is View.VISIBLE and 8 is View.GONE. Passing false makes the comparison case-sensitive,
        // so account names that differ only in case hide the badge.
        view.setVisibility(kotlin.text.StringsKt.equals(item.getFromAccount(), this.currentAccount, false) ? 0 : 8);
        ((CommentItemBaseBinding2) bindingViewHolder.binding).tvDate.setText(app.ui.util.FormatUtils.formatDateMinutes(item.getReleaseDate()));
        ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setText(String.valueOf(item.getLikeCount()));
        if (item.getLiked()) {
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorAccent);
        } else {
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorMaterialButtonText);
        }
        ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setText(String.valueOf(item.getLikeCount()));
        int i2;
        // On bind, liked rows get a CommentPrimaryButtonHandler and other rows a
        // CommentSecondaryButtonHandler, both with 500L. updateLikeButton later replaces these
        // with its own handlers.
        if (item.getLiked()) {
            i2 = ContextCompat.getColor(context, R.color.colorAccent);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setTextColor(i2);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorAccent);
            ClickThrottle.throttleClick(500L, ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike, new CommentPrimaryButtonHandler(this, item, bindingViewHolder));
        } else {
            i2 = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setTextColor(i2);
            ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike.setIconTintResource(R.color.colorMaterialButtonText);
            ClickThrottle.throttleClick(500L, ((CommentItemBaseBinding2) bindingViewHolder.binding).btnLike, new CommentSecondaryButtonHandler(this, item, bindingViewHolder));
        }
        TextView textView = ((CommentItemBaseBinding2) bindingViewHolder.binding).tvContent;
        // Holds either the plain content or a SpannableString with colored spans, depending on the
        // branch below.
        CharSequence charSequence;
        // When StringsKt.equals matches the sender and the recipient, the content is shown as is.
        // Otherwise it is prefixed with the reply string, " @", the recipient's name and ": ".
        if (kotlin.text.StringsKt.equals(item.getFromAccount(), item.getToAccount(), false)) {
            charSequence = item.getContent();
        } else {
            // Example: with recipient name bob and content hi, the text is the reply string
            // followed by " @bob: hi".
            String text = context.getString(R.string.reply) + " @" + item.getToUserName() + ": " + item.getContent();
            // i2 is reused to hold the accent color shared by both spans.
            i2 = ContextCompat.getColor(context, R.color.colorAccent);
            // Colors the first literal occurrence of the sender's name in the text, if any, and
            // then the first occurrence of "@" plus the recipient's name, both in the accent
            // color. In the example above, "@bob" is colored.
            charSequence = TorrentUtils.replaceFirstLiteral(
                    TorrentUtils.replaceFirstLiteral(
                            new SpannableString(text),
                            item.getFromUserName(),
                            new ColorSpanFactory(i2)
                    ),
                    "@" + item.getToUserName(),
                    new MentionColorSpanFactory(i2)
            );
        }
        textView.setText(charSequence);
    }
}
