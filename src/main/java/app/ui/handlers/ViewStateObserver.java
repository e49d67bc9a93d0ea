/*
 * A LiveData Observer whose caseId decides which screen it updates with each emitted value. Id 0
 * handles a failed comment load in ArticleDetailActivity and 1 shows a string as a toast in
 * MainActivity. Id 2 fills TrackerSubscribeActivity's option list, and any other id applies an
 * ArticleList page to an ArticlesFragment. Target and value are cast per branch, so the id must
 * match both the target type and the LiveData value type.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.CommunityBinding;
import app.binding.ResourceDetailBinding;
import app.binding.SubscribeBindingBase;
import app.downloader.coroutine.ArticlesFragment;
import app.torrent.ToastUtilsKt;
import app.viewmodel.ArticleViewModel;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.MainActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.jason.uikit.adapter.BaseRvAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Observes MVVM LiveData and updates the activity / fragment display.
public final class ViewStateObserver implements Observer {

    public final Object target;
    public final int caseId;

    public ViewStateObserver(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }


	public final void onChanged(Object o) {
        switch (caseId) {
            // A failed load closes both refresh indicators as unsuccessful and clears the
            // no-more-data flag so another attempt can load.
            case 0:
                ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).refreshLayout.finishRefresh(false);
                ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).refreshLayout.finishLoadMore(false);
                ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).refreshLayout.setNoMoreData(false);
                View view = ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).refreshLayout;
                Intrinsics.checkNotNullExpressionValue(view, "binding.refreshLayout");
                view.setVisibility(View.GONE);
                View view2 = ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).llNoComment;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.llNoComment");
                view2.setVisibility(View.GONE);
                View view3 = ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).llLoadComment;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.llLoadComment");
                view3.setVisibility(View.GONE);
                // The error view appears only when the adapter holds no comments. Its button calls
                // commentViewModel.reload with the community title, and each failure sets a new
                // listener in place of the old one.
                if (((ArticleDetailActivity) target).articleAdapter.getItemCount() == 0) {
                    View view4 = ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).llErrorComment;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.llErrorComment");
                    view4.setVisibility(View.VISIBLE);
                    ((ResourceDetailBinding) ((ArticleDetailActivity) target).getBinding()).button4.setOnClickListener(v -> ((ArticleDetailActivity) target).commentViewModel.reload(((ArticleDetailActivity) target).community.title));
                }
                break;


            case 1:

                ToastUtilsKt.showToast((MainActivity) target, (String) o);


                break;


            case 2:
                BaseRvAdapter baseRvAdapter = ((TrackerSubscribeActivity) target).listAdapter;
                List it = (List) o;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // setData replaces the whole list with the emitted one instead of appending; a
                // null list fails the not-null check just above.
                baseRvAdapter.setData(it);
                ((TrackerSubscribeActivity) target).listAdapter.notifyDataSetChanged();
                ((SubscribeBindingBase) ((TrackerSubscribeActivity) target).getBinding()).stateLayout.showContent();
                View view5 = ((SubscribeBindingBase) ((TrackerSubscribeActivity) target).getBinding()).trackerSubLayout;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.trackerSubLayout");
                // The tracker section is hidden for an empty list and shown otherwise, after
                // showContent has revealed the content.
                view5.setVisibility(it.isEmpty() ? View.GONE : View.VISIBLE);
                // The error state is shown only when both the subscription adapter and the option
                // list are empty, and it overrides the showContent call above.
                if (((TrackerSubscribeActivity) target).subscribeAdapter.getItemCount() == 0 && ((TrackerSubscribeActivity) target).listAdapter.getItemCount() == 0) {
                    ((SubscribeBindingBase) ((TrackerSubscribeActivity) target).getBinding()).stateLayout.showError(null, null);
                }
                break;

            default:
                ArticlesFragment fragment = (ArticlesFragment) target;
                ArticleViewModel.ArticleList list = (ArticleViewModel.ArticleList) o;
                ((CommunityBinding) fragment.getBinding()).refreshLayout.finishRefresh(true);
                ((CommunityBinding) fragment.getBinding()).refreshLayout.finishLoadMore(true);
                ((CommunityBinding) fragment.getBinding()).refreshLayout.setNoMoreData(!list.hasMore);

                if (!list.list.isEmpty()) {
                    int previousCount = fragment.adapter.getItemCount();
                    fragment.adapter.addData(list.list);
                    // Only the new range is announced: with 10 rows already shown and 5 arriving,
                    // positions 10 to 14 are reported as inserted, so existing rows are not
                    // redrawn.
                    fragment.adapter.notifyItemRangeInserted(previousCount, list.list.size());
                }

                // The error state is kept for a refresh that returned nothing; an empty load-more
                // page or any non-empty page shows content.
                if (!list.isRefresh || !list.list.isEmpty()) {
                    ((CommunityBinding) fragment.getBinding()).stateLayout.showContent();
                } else {

                    ((CommunityBinding) fragment.getBinding()).stateLayout.showError(null, null);

                }

        }
    }
}
