/*
 * One LiveData Observer class serves several screens. The type code fixed at construction picks
 * the branch in onChanged, and that branch decides how both the stored target and each emitted
 * value are cast. Codes 0 to 4 handle, in order: a Pair of success flag and message for
 * ArticleDetailActivity, a tracker list for TrackerSubscribeActivity, an uploaded avatar URL for
 * AvatarSheet, an article-load error for ArticlesFragment, and a page of replies for
 * CommentsFragment. Any other code forwards a UserInfo to a stored Function1. The caller must pair
 * each code with the right target type, or the first emission fails with ClassCastException.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.jason.uikit.adapter.BaseRvAdapter;
import com.jason.uikit.views.RoundImageView;
import com.mankson.reader.R;

import java.util.List;

import app.downloader.coroutine.ArticlesFragment;
import app.downloader.coroutine.RefreshAction;
import app.binding.CommentListBindingBase;
import app.binding.CommunityBinding;
import app.binding.ProfileBaseBinding;
import app.binding.SubscribeBindingBase;
import app.community.CommunityRepository;
import app.dialog.AvatarPlaceholderConfig;
import app.dialog.AvatarSheet;
import app.image.ImageLoader;
import app.model.UserInfo;
import app.taskdetail.AddCurrentTaskComment;
import app.taskdetail.CommentsFragment;
import app.torrent.ToastUtilsKt;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.ReplyViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchObserver2 implements Observer {
   /**
    * Chooses the branch in onChanged, and with it the runtime class that target must have.
    */
   public final int type;
   public final Object target;

   public DispatchObserver2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
         case 0: {
            Activity activity = (ArticleDetailActivity) this.target;
            Pair result = (Pair) value;
            // Throws NullPointerException if the target is null, before any UI is touched.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ToastUtilsKt.showToast(activity, (CharSequence) result.getSecond());
            // The toast with the second element is shown in every case. Only a true first element
            // also sets result code 1001 and finishes the activity.
            if ((Boolean) result.getFirst()) {
               activity.setResult(1001);
               activity.finish();
            }

            return;
         }
         case 1: {
            TrackerSubscribeActivity activity = (TrackerSubscribeActivity) this.target;
            List trackers = (List) value;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            BaseRvAdapter adapter = activity.subscribeAdapter;
            Intrinsics.checkNotNullExpressionValue(trackers, "it");
            // The whole adapter contents are replaced by the emitted list, so a full
            // notifyDataSetChanged follows rather than a ranged update.
            adapter.setData(trackers);
            activity.subscribeAdapter.notifyDataSetChanged();
            ((SubscribeBindingBase) activity.getBinding()).trackerCountText.setText(activity.getString(R.string.trackers_total_template, trackers.size()));
            ((SubscribeBindingBase) activity.getBinding()).stateLayout.showContent();
            View trackerLayout = ((SubscribeBindingBase) activity.getBinding()).trackerLayout;
            Intrinsics.checkNotNullExpressionValue(trackerLayout, "binding.trackerLayout");
            // 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the tracker section, while
            // a list of 3 shows it with the total text reading 3.
            trackerLayout.setVisibility(trackers.isEmpty() ? 8 : 0);
            // This overrides the showContent call above only when both subscribeAdapter and
            // listAdapter have no items, so a non-empty second list keeps the content visible.
            if (activity.subscribeAdapter.getItemCount() == 0 && activity.listAdapter.getItemCount() == 0) {
               ((SubscribeBindingBase) activity.getBinding()).stateLayout.showEmpty(null, null);
            }

            return;
         }
         case 2: {
            AvatarSheet sheet = (AvatarSheet) this.target;
            String url = (String) value;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            // The shared repository is asked to update before the optional callback, the toast and
            // the reload of the sheet's own avatar.
            CommunityRepository.INSTANCE.update();
            Function1 onUrlResult = sheet.onUrlResult;
            // onUrlResult is optional. When it is null, the success toast and the avatar reload
            // below still happen.
            if (onUrlResult != null) {
               Intrinsics.checkNotNullExpressionValue(url, "it");
               onUrlResult.invoke(url);
            }

            ToastUtilsKt.showContextToastResource(sheet.getContext(), R.string.avatar_upload_succeed);
            RoundImageView avatarView = ((ProfileBaseBinding) sheet.getBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.ivAvatar");
            Intrinsics.checkNotNullExpressionValue(url, "it");
            ImageLoader.loadUrl(avatarView, url, AvatarPlaceholderConfig.INSTANCE);
            return;
         }
         case 3: {
            ArticlesFragment fragment = (ArticlesFragment) this.target;
            ArticleViewModel.ArticleError error = (ArticleViewModel.ArticleError) value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A failure outside a refresh only stops both spinners as failed and re-enables
            // loading more. A failure during a refresh replaces the content with an error state
            // whose retry action is a RefreshAction bound to this fragment.
            if (!error.isRefresh) {
               ((CommunityBinding) fragment.getBinding()).refreshLayout.finishRefresh(false);
               ((CommunityBinding) fragment.getBinding()).refreshLayout.finishLoadMore(false);
               ((CommunityBinding) fragment.getBinding()).refreshLayout.setNoMoreData(false);
            } else {
               ((CommunityBinding) fragment.getBinding()).stateLayout.showError(error.message, new RefreshAction(fragment));
            }

            return;
         }
         case 4: {
            CommentsFragment fragment = (CommentsFragment) this.target;
            ReplyViewModel.ReplyResult result = (ReplyViewModel.ReplyResult) value;
            // After the null check, both spinners finish as successful, and no-more-data is set to
            // the inverse of hasMore, so the last page turns off load-more.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((CommentListBindingBase) fragment.getBinding()).refreshLayout.finishRefresh(true);
            ((CommentListBindingBase) fragment.getBinding()).refreshLayout.finishLoadMore(true);
            ((CommentListBindingBase) fragment.getBinding()).refreshLayout.setNoMoreData(!result.hasMore);
            // New rows are appended, not swapped in. The old count is read first so the insert
            // notice covers exactly the new rows: with 10 existing and 5 new, positions 10 to 14
            // are inserted.
            if (!result.items.isEmpty()) {
               int itemCount = fragment.adapter.getItemCount();
               fragment.adapter.addData(result.items);
               fragment.adapter.notifyItemRangeInserted(itemCount, result.items.size());
            }

            // Only an empty first page shows the empty state, whose action (tagged btnAddComment)
            // is an AddCurrentTaskComment. An empty later page just keeps the content shown.
            if (result.isFirst && result.items.isEmpty()) {
               ((CommentListBindingBase) fragment.getBinding()).stateLayout.setRetryTag("btnAddComment");
               ((CommentListBindingBase) fragment.getBinding()).stateLayout.showEmpty(null, new AddCurrentTaskComment(fragment));
            } else {
               ((CommentListBindingBase) fragment.getBinding()).stateLayout.showContent();
            }

            return;
         }
         // Fallback for every other type code. The target is used as a Function1 and receives the
         // UserInfo as is; only the function, not the value, is null-checked.
         default: {
            Function1 observer = (Function1) this.target;
            UserInfo user = (UserInfo) value;
            Intrinsics.checkNotNullParameter(observer, "$observer");
            observer.invoke(user);
            return;
         }
      }
   }
}
