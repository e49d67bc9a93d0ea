/*
 * Routes LiveData updates to one of four screens by the type code given at construction. Code 0
 * handles the favorites list error message, 1 handles tracker subscription state, 2 handles child
 * comment pages, and any other value handles a task's file list. The target is cast to the class
 * its case expects, so a mismatched type and target throws ClassCastException in onChanged. The
 * cases share no state, and each touches only its own target's adapter and binding.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskFilesAdapter;
import app.binding.FileListBindingBase;
import app.binding.RefreshListBaseBinding;
import app.binding.RefreshListBinding2;
import app.dialog.CommentChildrenDialog;
import app.model.Option;
import app.taskdetail.TaskFilesFragment;
import app.viewmodel.CommentViewModel;
import app.viewmodel.TrackerSubscribeViewModel;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.jason.uikit.adapter.BaseRvAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import torrent.TorrentFile;
import ui.binding.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged and stays fixed for the life of the observer.
     */
    public final int type;
    /**
     * The screen the update is applied to, and its class must match type.
     */
    public final Object target;

    public ObserverDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FavoritesActivity favoritesActivity = (FavoritesActivity) obj2;
                // In this case the update value is the message shown when the list is empty.
                String message = (String) obj;
                int i3 = FavoritesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
                ((RefreshListBaseBinding) favoritesActivity.getBinding()).refreshLayout.finishLoadMore(false);
                ((RefreshListBaseBinding) favoritesActivity.getBinding()).refreshLayout.finishRefresh(false);
                // Items already loaded stay visible, and only an empty adapter shows the message,
                // with CloudFavoritesLoader as the empty view's action.
                if (favoritesActivity.favoritesAdapter.getItemCount() > 0) {
                    ((RefreshListBaseBinding) favoritesActivity.getBinding()).stateLayout.showContent();
                    return;
                } else {
                    ((RefreshListBaseBinding) favoritesActivity.getBinding()).stateLayout.showEmpty(message, new CloudFavoritesLoader(favoritesActivity));
                    return;
                }
            case 1:
                TrackerSubscribeViewModel.TrackerState trackerState = (TrackerSubscribeViewModel.TrackerState) obj;
                TrackerSubscribeActivity trackerSubscribeActivity = (TrackerSubscribeActivity) obj2;
                int i5 = TrackerSubscribeActivity.defaultLimit;
                Intrinsics.checkNotNullParameter(trackerSubscribeActivity, "this$0");
                Option found = null;
                // A linear search compares option names against the state id and takes the first
                // match; with no match the list is left unchanged apart from the redraw below.
                for (Option option : (java.util.List<Option>) trackerSubscribeActivity.listAdapter.getData()) {
                    if (Intrinsics.areEqual(option.name, trackerState.id)) {
                        found = option;
                        break;
                    }
                }
                if (found != null) {
                    // A matched option is disabled, takes the state's position as its version, and
                    // is visible only when subscribed.
                    found.isEnabled = false;
                    found.version = trackerState.position;
                    boolean z2 = trackerState.subscribed;
                    found.visible = z2;
                    // The timestamp is updated only on subscribe, so an unsubscribe keeps the old
                    // value.
                    if (z2) {
                        found.timestamp = System.currentTimeMillis();
                    }
                }
                // This redraw runs whether or not a match was found.
                trackerSubscribeActivity.listAdapter.notifyDataSetChanged();
                return;
            case 2:
                CommentViewModel.CommentResult commentResult = (CommentViewModel.CommentResult) obj;
                CommentChildrenDialog commentChildrenDialog = (CommentChildrenDialog) obj2;
                int i6 = CommentChildrenDialog.STATIC_INIT;
                Intrinsics.checkNotNullParameter(commentChildrenDialog, "this$0");
                ((RefreshListBinding2) commentChildrenDialog.getBinding()).refreshLayout.finishLoadMore(true);
                ((RefreshListBinding2) commentChildrenDialog.getBinding()).refreshLayout.finishRefresh(true);
                ((RefreshListBinding2) commentChildrenDialog.getBinding()).refreshLayout.setEnableLoadMore(commentResult.hasMore);
                // New comments are appended and announced as a range that starts at the old count.
                // For example, 10 existing rows plus 5 new ones give an insert at positions 10 to
                // 14.
                if (!commentResult.comments.isEmpty()) {
                    int itemCount = commentChildrenDialog.adapter.getItemCount();
                    commentChildrenDialog.adapter.addData(commentResult.comments);
                    commentChildrenDialog.adapter.notifyItemRangeInserted(itemCount, commentResult.comments.size());
                }
                // Only an empty first page shows the error state, and an empty later page keeps
                // the content view.
                if (commentResult.isFirst && commentResult.comments.isEmpty()) {
                    ((RefreshListBinding2) commentChildrenDialog.getBinding()).stateLayout.showError(null, null);
                    return;
                } else {
                    ((RefreshListBinding2) commentChildrenDialog.getBinding()).stateLayout.showContent();
                    return;
                }
            default:
                TaskFilesFragment taskFilesFragment = (TaskFilesFragment) obj2;
                List list2 = (List) obj;
                int i7 = TaskFilesFragment.defaultMode;
                Intrinsics.checkNotNullParameter(taskFilesFragment, "this$0");
                ((FileListBindingBase) taskFilesFragment.getBinding()).stateLayout.showContent();
                TaskFilesAdapter taskFilesAdapter = taskFilesFragment.adapter;
                // The size change is recorded before setData, so the full redraw below happens
                // only when the row count changes. With an equal count, rows are refreshed in
                // place by the loop further down.
                boolean z3 = taskFilesAdapter.getItemCount() != list2.size();
                taskFilesAdapter.setData(list2);
                // The adapter keeps a separate files list beside its data, and here it is replaced
                // with the same entries.
                taskFilesAdapter.files.clear();
                taskFilesAdapter.files.addAll(list2);
                if (z3) {
                    taskFilesAdapter.notifyDataSetChanged();
                }
                // Group the files by absolute path, matching the tag set on each row
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Several files can share one path. Each bucket keeps list order, and the
                // LinkedHashMap keeps the order in which paths first appear.
                for (Object obj3 : list2) {
                    String absolutePath = ((TorrentFile) obj3).file.getAbsolutePath();
                    Object obj4 = linkedHashMap.get(absolutePath);
                    if (obj4 == null) {
                        obj4 = new ArrayList();
                        linkedHashMap.put(absolutePath, obj4);
                    }
                    ((List) obj4).add(obj3);
                }
                // Only rows with a live view holder are touched, and a row whose tag matches no
                // path is skipped. Each matched row is rebound through bindFileRow with the file
                // CollectionsKt.first returns for its bucket.
                int itemCount2 = taskFilesAdapter.getItemCount();
                for (int i8 = 0; i8 < itemCount2; i8++) {
                    BaseRvAdapter baseRvAdapter = taskFilesFragment.adapter;
                    RecyclerView recyclerView = ((FileListBindingBase) taskFilesFragment.getBinding()).rvFiles;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFiles");
                    BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) baseRvAdapter.getViewHolder(recyclerView, i8);
                    if (bindingViewHolder != null) {
                        // The row's view tag is the map key, so it must be the same absolute path
                        // string for the lookup to hit.
                        List list3 = (List) linkedHashMap.get(bindingViewHolder.itemView.getTag());
                        if (list3 != null) {
                            TorrentFile torrentFile = (TorrentFile) CollectionsKt.first(list3);
                            TaskFilesAdapter.bindFileRow(bindingViewHolder, torrentFile);
                        }
                    }
                }
                return;
        }
    }
}
