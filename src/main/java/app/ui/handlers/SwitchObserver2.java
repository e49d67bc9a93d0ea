/*
 * A second multi-purpose LiveData Observer: the type code chosen at construction decides how
 * target and each value are cast and which screen is updated. Code 0 fills ArticleDetailActivity
 * from a VideoInfo, then wires its cover, resource list, user-info observer, comment reload and
 * delete menu item. Code 1 sets the toolbar pause item from a torrent state. Codes 2 and 3 show
 * toasts for an avatar upload failure or a registration message, and code 3 also closes its
 * dialog. Every other code handles a comment-load error in CommentsFragment. A target that does
 * not match its code fails with ClassCastException on the first emission.
 */
package app.ui.handlers;

import android.content.Context;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.TaskDetailActivity;
import com.jason.downloader.views.ResourceView;
import com.jason.uikit.views.ScaleImageView;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import app.torrent.ToastUtilsKt;
import app.image.ImageLoader;
import app.ui.util.FormatUtils;
import app.community.CommunityRepository;
import app.model.VideoInfo;
import app.binding.ResourceDetailBinding;
import app.binding.TabsToolbarBinding;
import app.binding.CommentListBindingBase;
import app.adapter.CommentAdapter;
import app.viewmodel.ReplyViewModel;
import app.dialog.AvatarSheet;
import app.dialog.UserRegisterDialog;
import app.downloader.coroutine2.HtmlImageGetter;
import app.taskdetail.CommentsFragment;
import app.taskdetail.ResetCommentsAction;
import torrent.TorrentStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SwitchObserver2 implements Observer {
   /**
    * Chooses the branch in onChanged and so fixes which class target must be.
    */
   public final int type;
   /**
    * The activity, sheet, dialog or fragment that the chosen branch updates.
    */
   public final Object target;

   public SwitchObserver2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
         case 0: {
            ArticleDetailActivity activity = (ArticleDetailActivity) this.target;
            VideoInfo info = (VideoInfo) value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(info, "it");
            // The value is stored on the activity before any view is bound. Every later read,
            // including the deferred cover load, goes through activity.community behind a null
            // check that throws UninitializedPropertyAccessException.
            activity.community = info;
            ((ResourceDetailBinding) activity.getBinding()).toolbar.setTitle(info.playUrl);
            AppCompatImageView avatarView = ((ResourceDetailBinding) activity.getBinding()).iconView;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.ivAvatar");
            VideoInfo community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The avatar image is loaded from the author field, with an ArticleImageLoader built
            // for this activity.
            ImageLoader.loadUrl(avatarView, community.author, new ArticleImageLoader(activity));

            // Text views take fields in this order: playUrl into the title view, coverUrl into
            // materialTextView2, and region into materialTextView1.
            TextView titleView = ((ResourceDetailBinding) activity.getBinding()).marqueeTextView;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            titleView.setText(community.playUrl);

            TextView nicknameView = ((ResourceDetailBinding) activity.getBinding()).materialTextView2;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            nicknameView.setText(community.coverUrl);

            TextView subtitleView = ((ResourceDetailBinding) activity.getBinding()).materialTextView1;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            subtitleView.setText(community.region);

            View summaryLayout = ((ResourceDetailBinding) activity.getBinding()).tvSummary;
            Intrinsics.checkNotNullExpressionValue(summaryLayout, "binding.tvSummary");
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The summary shows (0 is View.VISIBLE) only when referer has non-whitespace text, and
            // otherwise hides with View.GONE (8). For example, a referer of only spaces hides it.
            summaryLayout.setVisibility(!StringsKt.isBlank(community.referer) ? 0 : 8);

            TextView summaryText = ((ResourceDetailBinding) activity.getBinding()).tvSummary;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            String summary = community.referer;
            MaterialTextView summaryView = ((ResourceDetailBinding) activity.getBinding()).tvSummary;
            Intrinsics.checkNotNullExpressionValue(summaryView, "binding.tvSummary");
            // referer is parsed as HTML with flag 0, the legacy mode. An HtmlImageGetter bound to
            // the summary view supplies drawables for image tags, and no tag handler is given.
            Spanned spanned = HtmlCompat.fromHtml(summary, 0, new HtmlImageGetter(summaryView), null);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
            summaryText.setText(spanned);

            TextView commentCountView = ((ResourceDetailBinding) activity.getBinding()).textView1;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The count text is built from episodeCount through the comments_in_total_template
            // string resource.
            commentCountView.setText(activity.getString(R.string.comments_in_total_template, community.episodeCount));

            TextView timeView = ((ResourceDetailBinding) activity.getBinding()).textView2;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // updateTime is turned into display text by FormatUtils.formatDateMinutes.
            timeView.setText(FormatUtils.formatDateMinutes(community.updateTime));

            View coverLayout = ((ResourceDetailBinding) activity.getBinding()).ivCover;
            Intrinsics.checkNotNullExpressionValue(coverLayout, "binding.ivCover");
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The cover view is shown only for a non-blank category, and that same category is the
            // URL loaded into it below.
            coverLayout.setVisibility(!StringsKt.isBlank(community.category) ? 0 : 8);

            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The ratio, the image load and the click handler are set only when a cover exists. A
            // blank category leaves the hidden view without a click listener from this method.
            if (!StringsKt.isBlank(community.category)) {
               ScaleImageView coverView = ((ResourceDetailBinding) activity.getBinding()).ivCover;
               community = activity.community;
               if (community == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("community");
                  throw null;
               }
               // resolution's first and second numbers go to setRatio as width and height; for
               // example, a resolution of (1920, 1080) passes 1920 and 1080.
               int width = ((Number) community.resolution.getFirst()).intValue();
               community = activity.community;
               if (community == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("community");
                  throw null;
               }
               // The image load is posted to the cover view, so it runs later on the UI thread,
               // after this method returns. Clicks go to an ActivityClickRouter with code 0.
               coverView.setRatio(width, ((Number) community.resolution.getSecond()).intValue());
               ((ResourceDetailBinding) activity.getBinding()).ivCover.post(() -> ImageLoader.loadUrl(coverView, activity.community.category, new ArticleImageConfigurer(activity)));
               ((ResourceDetailBinding) activity.getBinding()).ivCover.setOnClickListener(new ActivityClickRouter(0, activity));
            }

            TextView timeViewAgain = ((ResourceDetailBinding) activity.getBinding()).textView2;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            timeViewAgain.setText(FormatUtils.formatDateMinutes(community.updateTime));

            View resourceLayout = ((ResourceDetailBinding) activity.getBinding()).linearLayout4;
            Intrinsics.checkNotNullExpressionValue(resourceLayout, "binding.resourceLayout");
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The resource section is shown only for a non-empty links list, but the list is
            // handed to resourceView even when it is empty.
            resourceLayout.setVisibility(!community.links.isEmpty() ? 0 : 8);

            ResourceView resourceView = ((ResourceDetailBinding) activity.getBinding()).resourceView;
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // After the resources are replaced, a full adapter refresh is requested, and item
            // clicks are routed to an ArticleTagDialogOpener for this activity.
            resourceView.setResources(community.links);
            ((ResourceDetailBinding) activity.getBinding()).resourceView.adapter.notifyDataSetChanged();
            ((ResourceDetailBinding) activity.getBinding()).resourceView.setDataClickObserver(new ArticleTagDialogOpener(activity));
            // Each VideoInfo emission registers another observer of the repository's user info,
            // which is handled by an ArticleAvatarUpdater.
            CommunityRepository.observeUserInfo(activity, new ArticleAvatarUpdater(activity));

            CommentAdapter adapter = activity.articleAdapter;
            // description becomes the adapter's currentUserId; a null description throws
            // NullPointerException at the check below.
            String account = info.description;
            Intrinsics.checkNotNullParameter(account, "account");
            adapter.currentUserId = account;
            ((ResourceDetailBinding) activity.getBinding()).stateLayout.showContent();
            View loadCommentLayout = ((ResourceDetailBinding) activity.getBinding()).llLoadComment;
            Intrinsics.checkNotNullExpressionValue(loadCommentLayout, "binding.llLoadComment");
            // The content state and the load-comment row become visible only after all the article
            // fields above are bound.
            loadCommentLayout.setVisibility(0);

            ReplyViewModel commentViewModel = activity.commentViewModel;
            if (commentViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
               throw null;
            }
            community = activity.community;
            if (community == null) {
               Intrinsics.throwUninitializedPropertyAccessException("community");
               throw null;
            }
            // The comment list is reloaded with the article's title. This throws
            // UninitializedPropertyAccessException if commentViewModel has not been set yet.
            commentViewModel.reload(community.title);

            // The more item is dereferenced directly. A missing submenu or delete item only skips
            // the delete setup.
            Menu subMenu = ((ResourceDetailBinding) activity.getBinding()).toolbar.getMenu().findItem(R.id.more).getSubMenu();
            if (subMenu != null) {
               MenuItem deleteItem = subMenu.findItem(R.id.delete);
               if (deleteItem != null) {
                  community = activity.community;
                  if (community == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("community");
                     throw null;
                  }
                  // The delete item's visibility follows the hidden flag, and its clicks go to a
                  // MenuItemClickHandler with code 1.
                  deleteItem.setVisible(community.hidden);
                  deleteItem.setOnMenuItemClickListener(new MenuItemClickHandler(activity, 1));
               }
            }
            return;
         }
         case 1: {
            BaseBindActivity activity = (TaskDetailActivity) this.target;
            TorrentStatus.State status = (TorrentStatus.State) value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The pause item is looked up on every state change; a menu without it makes this
            // branch do nothing.
            MenuItem pauseItem = ((TabsToolbarBinding) activity.getBinding()).toolbar.getMenu().findItem(R.id.pause);
            if (pauseItem != null) {
               // The item is hidden once the task is FINISHED and visible for every other state.
               pauseItem.setVisible(status != TorrentStatus.State.FINISHED);
               int titleRes;
               // PAUSED gets a play icon and the start title. Every other state, FINISHED
               // included, gets the pause icon and title, even though FINISHED also hides the
               // item.
               if (status == TorrentStatus.State.PAUSED) {
                  pauseItem.setIcon(R.drawable.ic_round_play_arrow_24);
                  titleRes = R.string.start_task;
               } else {
                  pauseItem.setIcon(R.drawable.ic_round_pause_24);
                  titleRes = R.string.pause_task;
               }
               pauseItem.setTitle(titleRes);
            }
            return;
         }
         case 2: {
            Fragment sheet = (AvatarSheet) this.target;
            String error = (String) value;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            Context context = sheet.getContext();
            // The failure text comes from the template with the error filled in. toString on a
            // String returns the same text, and a null value would throw NullPointerException
            // here.
            String message = sheet.getString(R.string.avatar_upload_failed_template, error.toString());
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.avata\u2026_template, it.toString())");
            ToastUtilsKt.showContextToast(context, message);
            return;
         }
         case 3: {
            UserRegisterDialog dialog = (UserRegisterDialog) this.target;
            String message = (String) value;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(message, "it");
            // The toast uses the dialog's context read before dismiss. The repository is then
            // asked to update, and the dialog is closed last.
            ToastUtilsKt.showContextToast(context, message);
            CommunityRepository.INSTANCE.update();
            dialog.dismiss();
            return;
         }
         default: {
            CommentsFragment fragment = (CommentsFragment) this.target;
            ReplyViewModel.ReplyState error = (ReplyViewModel.ReplyState) value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A failure outside a refresh stops both spinners as failed and keeps load-more
            // enabled. A refresh failure replaces the list with the comment_load_error state,
            // whose retry is a ResetCommentsAction for this fragment.
            if (!error.refresh) {
               ((CommentListBindingBase) fragment.getBinding()).refreshLayout.finishRefresh(false);
               ((CommentListBindingBase) fragment.getBinding()).refreshLayout.finishLoadMore(false);
               ((CommentListBindingBase) fragment.getBinding()).refreshLayout.setNoMoreData(false);
            } else {
               ((CommentListBindingBase) fragment.getBinding()).stateLayout.showErrorResource(R.string.comment_load_error, new ResetCommentsAction(fragment));
            }
            return;
         }
      }
   }
}
