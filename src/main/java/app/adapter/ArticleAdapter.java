/*
 * Binds article entries (MediaItem) into item_article rows: avatar, author, category, HTML title
 * and summary, date, attached links, like and comment counts, and an optional cover image. Each
 * item's hidden flag sets the like button's colour and chooses which click handler is installed.
 * Two static helpers send a like or unlike request for an item through CommunityRepository on the
 * IO dispatcher, or call onLoginRequired when no token is stored. bindActionButton repaints the
 * like button from the item at the holder's current position and rewires its click.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ScopeKt;
import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

import ui.binding.BaseBindingAdapter;
import callback.Callback;
import app.matrix.ClickThrottle;
import app.community.CommunityRepository;
import app.community.ScopeCatchHandler;
import app.community.SetLikedCoroutine;
import app.community.SetUnlikedCoroutine;
import app.community.ScopeErrorHandler;
import kotlinx.coroutines.Dispatchers;
import app.ui.util.FormatUtils;
import app.binding.PostItemBinding;
import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.model.MediaItem;

public final class ArticleAdapter extends BaseBindingAdapter {
    /**
     * Invoked instead of a request when the stored token is blank; may be null, in which case such
     * a click does nothing.
     */
    public Callback onLoginRequired;

    public ArticleAdapter() {
        // Rows inflate item_article; the other two arguments go to BaseBindingAdapter as given.
        super(R.layout.item_article, null, 6);
    }

    /**
     * Sends SetLikedCoroutine with item.title as the id; StarOnResult receives the outcome
     * together with this adapter, the holder and the row's context.
     */
    public static final void fetchArticleInfo(ArticleAdapter adapter, MediaItem item, BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        String id = item.title;
        Callback loginCallback = adapter.onLoginRequired;
        StarOnResult resultCallback = new StarOnResult(adapter, holder, context);
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // Without a token the user has to log in first
        if (StringsKt.isBlank(CommunityRepository.getToken())) {
            // No request is made; onLoginRequired runs if set.
            if (loginCallback != null) {
                loginCallback.call();
            }
        } else {
            // LikeErrorHandler is attached to the object scopeNet returns, so the error path reports
            // to the same resultCallback as the request.
            ScopeKt.scopeNet(Dispatchers.getIO(), new SetLikedCoroutine(id, resultCallback, null)).catchBlock = new ScopeCatchHandler(resultCallback);
        }
    }

    /**
     * Same flow as fetchArticleInfo but sends SetUnlikedCoroutine and reports through
     * UnstarOnResult.
     */
    public static final void fetchArticleData(ArticleAdapter adapter, MediaItem item, BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        String id = item.title;
        Callback loginCallback = adapter.onLoginRequired;
        UnstarOnResult resultCallback = new UnstarOnResult(adapter, holder, context);
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // Without a token the user has to log in first
        if (StringsKt.isBlank(CommunityRepository.getToken())) {
            if (loginCallback != null) {
                loginCallback.call();
            }
        } else {
            // ScopeErrorHandler is set as catchBlock on the scope scopeNet returns, so failures
            // reach the same UnstarOnResult.
            ScopeKt.scopeNet(Dispatchers.getIO(), new SetUnlikedCoroutine(id, resultCallback, null)).catchBlock = new ScopeErrorHandler(resultCallback);
        }
    }

    public static final void bindActionButton(ArticleAdapter adapter, BindingViewHolder holder) {
        Context context = holder.itemView.getContext();
        // The item is looked up by the holder's current binding position, not a position captured
        // at bind time; the same lookup is repeated below for each field.
        MediaItem data = (MediaItem) adapter.getData(holder.getBindingAdapterPosition());
        MaterialButton likeButton;
        Function1<MaterialButton, Unit> onClick;
        // hidden true gives the accent colour and TaskClickSecond; false gives the default button
        // text colour and TaskClickFirst. Both set the label to sortOrder, e.g. 12 shows '12'.
        if (((MediaItem) adapter.getData(holder.getBindingAdapterPosition())).hidden) {
            int color = ContextCompat.getColor(context, R.color.colorAccent);
            ((PostItemBinding) holder.binding).btnLike.setTextColor(color);
            ((PostItemBinding) holder.binding).btnLike.setIconTintResource(R.color.colorAccent);
            ((PostItemBinding) holder.binding).btnLike.setText(String.valueOf(((MediaItem) adapter.getData(holder.getBindingAdapterPosition())).sortOrder));
            likeButton = ((PostItemBinding) holder.binding).btnLike;
            onClick = new TaskClickSecond(adapter, data, holder);
        } else {
            int color = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
            ((PostItemBinding) holder.binding).btnLike.setTextColor(color);
            ((PostItemBinding) holder.binding).btnLike.setIconTintResource(R.color.colorMaterialButtonText);
            ((PostItemBinding) holder.binding).btnLike.setText(String.valueOf(((MediaItem) adapter.getData(holder.getBindingAdapterPosition())).sortOrder));
            likeButton = ((PostItemBinding) holder.binding).btnLike;
            onClick = new TaskClickFirst(adapter, data, holder);
        }
        // The chosen handler is attached through ClickThrottle with 1500L, while onBindViewHolder
        // uses 500L.
        ClickThrottle.throttleClick(1500L, likeButton, onClick);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        int color;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        MediaItem mediaItem = (MediaItem) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mediaItem, "item");
        AppCompatImageView appCompatImageView = ((PostItemBinding) bindingViewHolder.binding).avatar;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.binding.ivAvatar");
        // The avatar loads from coverUrl, with a LoadVipImageLambda built from the item given to
        // ImageLoader as request setup.
        ImageLoader.loadUrl(appCompatImageView, mediaItem.coverUrl, new LoadVipImageLambda(mediaItem));
        ((PostItemBinding) bindingViewHolder.binding).nickname.setText(mediaItem.author);
        ((PostItemBinding) bindingViewHolder.binding).deviceName.setText(mediaItem.category);
        View view = ((PostItemBinding) bindingViewHolder.binding).sticky;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.tvSticky");
        // Visibility is set both ways because holders are recycled; a row that once showed the
        // sticky mark would otherwise keep it for an item without isLive.
        view.setVisibility(mediaItem.isLive ? 0 : 8);
        TextView textView = ((PostItemBinding) bindingViewHolder.binding).nameText;
        // The region field holds HTML markup; it is parsed with flag 0 and no image getter or tag
        // handler before display.
        Spanned spanned = HtmlCompat.fromHtml(mediaItem.region, 0, (Html.ImageGetter) null, (Html.TagHandler) null);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
        textView.setText(spanned);
        View view2 = ((PostItemBinding) bindingViewHolder.binding).summary;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.binding.tvSummary");
        // The summary is hidden when referer is blank, but its text is still set from the parsed
        // HTML below.
        view2.setVisibility(!StringsKt.isBlank(mediaItem.referer) ? 0 : 8);
        TextView textView2 = ((PostItemBinding) bindingViewHolder.binding).summary;
        Spanned summarySpanned = HtmlCompat.fromHtml(mediaItem.referer, 0, (Html.ImageGetter) null, (Html.TagHandler) null);
        Intrinsics.checkNotNullExpressionValue(summarySpanned, "fromHtml(this, flags, imageGetter, tagHandler)");
        textView2.setText(summarySpanned);
        ((PostItemBinding) bindingViewHolder.binding).date.setText(FormatUtils.formatDateMinutes(mediaItem.updateTime));
        View view3 = ((PostItemBinding) bindingViewHolder.binding).resourceLayout;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.binding.resourceLayout");
        view3.setVisibility(!mediaItem.links.isEmpty() ? 0 : 8);
        // The link list is refilled and refreshed only when links exist; with none the layout is
        // just hidden and keeps its old contents out of sight.
        if (!mediaItem.links.isEmpty()) {
            ((PostItemBinding) bindingViewHolder.binding).resourceList.setResources(mediaItem.links);
            ((PostItemBinding) bindingViewHolder.binding).resourceList.adapter.notifyDataSetChanged();
        }
        ((PostItemBinding) bindingViewHolder.binding).btnLike.setText(String.valueOf(mediaItem.sortOrder));
        ((PostItemBinding) bindingViewHolder.binding).btnComments.setText(String.valueOf(mediaItem.episodeCount));
        // Same hidden-based colour rule as bindActionButton, so both paths paint the button alike.
        if (mediaItem.hidden) {
            color = ContextCompat.getColor(context, R.color.colorAccent);
        } else {
            color = ContextCompat.getColor(context, R.color.colorMaterialButtonText);
        }
        ((PostItemBinding) bindingViewHolder.binding).btnLike.setTextColor(color);
        ((PostItemBinding) bindingViewHolder.binding).btnLike.setIconTintResource(mediaItem.hidden ? R.color.colorAccent : R.color.colorMaterialButtonText);
        MaterialButton materialButton = ((PostItemBinding) bindingViewHolder.binding).btnLike;
        // hidden true installs ActionClickLambda and false installs ActionClickLambdaAlt, each
        // throttled with 500L.
        ClickThrottle.throttleClick(500L, materialButton, mediaItem.hidden ? new ActionClickLambda(this, mediaItem, bindingViewHolder) : new ActionClickLambdaAlt(this, mediaItem, bindingViewHolder));
        View view4 = ((PostItemBinding) bindingViewHolder.binding).cover;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.binding.ivCover");
        view4.setVisibility(!StringsKt.isBlank(mediaItem.description) ? 0 : 8);
        // setRatio takes the two ints of resolution, e.g. (16, 9) gives a 16:9 cover;
        // ShowCoverRunnable is posted to the cover view, so it runs from the view's message queue
        // after this bind returns.
        if (!StringsKt.isBlank(mediaItem.description)) {
            ((PostItemBinding) bindingViewHolder.binding).cover.setRatio(((Number) mediaItem.resolution.getFirst()).intValue(), ((Number) mediaItem.resolution.getSecond()).intValue());
            ((PostItemBinding) bindingViewHolder.binding).cover.post(new ShowCoverRunnable(mediaItem, bindingViewHolder));
        }
    }
}
