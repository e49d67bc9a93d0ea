/*
 * Routes LiveData updates to one of two screens by a type code. Code 0 appends a page of cloud
 * favorites to the favorites list, and any other value replaces the picture picker's items. The
 * stored activity is cast to the class its case expects, so a mismatched type and activity throws
 * ClassCastException in onChanged.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CloudFavoritesAdapter;
import app.binding.FabListBindingBase;
import app.binding.RefreshListBaseBinding;
import decoration.DividerDecoration;
import app.viewmodel.FavoriteViewModel;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.PictureSelectActivity;
import com.jason.uikit.adapter.BaseRvAdapter;
import com.jason.uikit.views.StateLayout;
import com.jason.uikit_binding.BaseBindActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserverDispatcherTwo implements Observer {
    /**
     * Code 0 selects the favorites branch and every other value selects the picture branch.
     */
    public final int type;
    public final BaseBindActivity activity;

    public ObserverDispatcherTwo(BaseBindActivity baseBindActivity, int i) {
        this.type = i;
        this.activity = baseBindActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.activity;
                FavoriteViewModel.FavoriteList favoriteList = (FavoriteViewModel.FavoriteList) obj;
                int i = FavoritesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
                ((RefreshListBaseBinding) favoritesActivity.getBinding()).refreshLayout.finishLoadMore(true);
                ((RefreshListBaseBinding) favoritesActivity.getBinding()).refreshLayout.finishRefresh(true);
                int itemCount = favoritesActivity.favoritesAdapter.getItemCount();
                favoritesActivity.favoritesAdapter.addData(favoriteList.items);
                CloudFavoritesAdapter favoritesAdapter = favoritesActivity.favoritesAdapter;
                // The inserted range is measured after addData. For example, 20 rows before and 35
                // after give an insert of 15 rows at position 20.
                favoritesAdapter.notifyItemRangeInserted(itemCount, favoritesAdapter.getItemCount() - itemCount);
                RecyclerView recyclerView = ((RefreshListBaseBinding) favoritesActivity.getBinding()).rvData;
                DividerDecoration dividerDecoration = favoritesActivity.itemDecoration;
                // If the decoration is unset, this throws before anything is removed from the
                // list.
                if (dividerDecoration == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
                    throw null;
                }
                // The divider is removed and then added back, so it stays attached once while the
                // list is updated; adding it without removing would attach it a second time.
                recyclerView.removeItemDecoration(dividerDecoration);
                RecyclerView recyclerView2 = ((RefreshListBaseBinding) favoritesActivity.getBinding()).rvData;
                DividerDecoration dividerDecoration2 = favoritesActivity.itemDecoration;
                if (dividerDecoration2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
                    throw null;
                }
                recyclerView2.addItemDecoration(dividerDecoration2);
                ((RefreshListBaseBinding) favoritesActivity.getBinding()).refreshLayout.setEnableLoadMore(favoriteList.hasMore);
                int itemCount1 = favoritesActivity.favoritesAdapter.getItemCount();
                StateLayout stateLayout = ((RefreshListBaseBinding) favoritesActivity.getBinding()).stateLayout;
                // The check uses the total count after the append, so an empty page that follows
                // earlier pages still shows content.
                if (itemCount1 == 0) {
                    stateLayout.showError(null, null);
                    return;
                } else {
                    stateLayout.showContent();
                    return;
                }
            default:
                PictureSelectActivity pictureSelectActivity = (PictureSelectActivity) this.activity;
                List list2 = (List) obj;
                int i4 = PictureSelectActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(pictureSelectActivity, "this$0");
                ((FabListBindingBase) pictureSelectActivity.getBinding()).stateLayout.showContent();
                // The whole list is replaced and redrawn, and the value is checked for null before
                // setData.
                BaseRvAdapter baseRvAdapter = pictureSelectActivity.pickerAdapter;
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                baseRvAdapter.setData(list2);
                pictureSelectActivity.pickerAdapter.notifyDataSetChanged();
                return;
        }
    }
}
