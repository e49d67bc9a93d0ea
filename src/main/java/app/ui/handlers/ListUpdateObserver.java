/*
 * Delivers LiveData values to one of five screens chosen by kind: 0 loads the new avatar URL after
 * a successful upload, 1 restores the login button and toasts a message, 2 shows a retryable empty
 * state, 3 fills the snapshots list, and any other kind updates trackers. In the trackers branch
 * the adapter gets the new list but redraws fully only when the item count changed. It then groups
 * trackers by URL and rebinds the status of each row whose view tag matches a URL, which refreshes
 * rows in place.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.uikit.adapter.BaseRvAdapter;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.TrackerAdapter;
import app.dialog.LoginDialog;
import app.downloader.coroutine.NavigationFragment;
import app.downloader.coroutine.ReloadSiteAction;
import app.image.ImageLoader;
import app.taskdetail.SnapshotsFragment;
import app.taskdetail.TrackersFragment;
import app.torrent.ToastUtilsKt;
import ui.binding.BaseBindingAdapter;
import torrent.TrackerInfo;

// 按 kind 分派各页面的 LiveData 回调
public final class ListUpdateObserver implements Observer {
    /**
     * Values 0 to 3 have their own cases; every other value goes to the trackers branch.
     */
    public final int kind;
    public final Object target;

    public ListUpdateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onChanged(Object obj) {
        // Holds the tracker group found for a row's tag in the rebinding loop below.
        List<TrackerInfo> list;
        // Row index for the rebinding loop, starting at the first adapter position.
        int i =0;
        switch (this.kind) {
            case 0:
                PersonalActivity personalActivity = (PersonalActivity) this.target;
                String str = (String) obj;
                int i2 = PersonalActivity.DEFAULT_INDEX;
                ToastUtilsKt.showToastResource(personalActivity, R.string.avatar_upload_succeed);
                ImageView imageView = personalActivity.getBinding().ivAvatar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAvatar");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                // The returned string is used as the image URL for the avatar view.
                ImageLoader.loadUrl(imageView, str, AvatarImageConfigurator.INSTANCE);
                break;
            case 1:
                LoginDialog loginDialog = (LoginDialog) this.target;
                String str2 = (String) obj;
                int i3 = LoginDialog.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                // The button label is restored and the button enabled again before the message is
                // toasted, so the user can retry.
                loginDialog.getBinding().loginButton.setText("验证登录");
                loginDialog.getBinding().loginButton.setEnabled(true);
                Context context = loginDialog.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "it");
                ToastUtilsKt.showContextToast(context, str2);
                break;
            case 2:
                NavigationFragment navigationFragment = (NavigationFragment) this.target;
                String str3 = (String) obj;
                int i4 = NavigationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationFragment, "this$0");
                // The message gets a retry suffix, and tapping the empty view runs
                // ReloadSiteAction for this fragment.
                navigationFragment.getBinding().stateLayout.showEmpty(str3 + ",点击重试", new ReloadSiteAction(navigationFragment));
                break;
            case 3:
                SnapshotsFragment snapshotsFragment = (SnapshotsFragment) this.target;
                List list2 = (List) obj;
                int defaultValue = SnapshotsFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshotsFragment, "this$0");
                // On an empty list only the state view changes; the adapter keeps its previous
                // data behind the empty-state message.
                if (list2.isEmpty()) {
                    StateLayout stateLayout = snapshotsFragment.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    StateLayout.switchState(stateLayout, R.string.snapshots_not_yet_available);
                } else {
                    snapshotsFragment.getBinding().stateLayout.showContent();
                    snapshotsFragment.adapter.setData(list2);
                    snapshotsFragment.adapter.notifyDataSetChanged();
                }
                break;
            default:
                TrackersFragment trackersFragment = (TrackersFragment) this.target;
                List<TrackerInfo> list3 = (List) obj;
                int i5 = TrackersFragment.initialCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackersFragment, "this$0");
                // Compared before setData, so it measures the old row count against the new list:
                // 5 rows and 6 trackers gives a full redraw, 5 and 5 relies only on the in-place
                // rebinding below.
                boolean z = trackersFragment.trackerAdapter.getItemCount() != list3.size();
                trackersFragment.trackerAdapter.setData(list3);
                TrackerAdapter trackerAdapter = trackersFragment.trackerAdapter;
                trackerAdapter.getClass();
                // The adapter's own tracker list is cleared before refilling, so it mirrors the
                // new list with no duplicates.
                trackerAdapter.trackers.clear();
                trackerAdapter.trackers.addAll(list3);
                if (z) {
                    trackersFragment.trackerAdapter.notifyDataSetChanged();
                }
                // 按 tracker 分组，用于刷新可见的条目
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Insertion order keeps each URL's first appearance; trackers sharing a URL go
                // into one list, and only the first entry of that list is bound to the row.
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String str4 = ((TrackerInfo) next).url;
                    Object obj2 = linkedHashMap.get(str4);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(str4, obj2);
                    }
                    ((List) obj2).add(next);
                }
                // Read after setData, so the loop walks the rows of the new list.
                int itemCount = trackersFragment.trackerAdapter.getItemCount();
                while (i < itemCount) {
                    BaseRvAdapter baseRvAdapter = trackersFragment.trackerAdapter;
                    RecyclerView recyclerView = trackersFragment.getBinding().rvTrackers;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTrackers");
                    // Rows with no view holder, or whose item view tag matches no URL, are
                    // skipped; matched rows get their status rebound without a full redraw.
                    BaseBindingAdapter.BindingViewHolder viewHolder = (BaseBindingAdapter.BindingViewHolder) baseRvAdapter.getViewHolder(recyclerView, i);
                    if (viewHolder != null && (list = (List) linkedHashMap.get(viewHolder.itemView.getTag())) != null) {
                        TrackerAdapter trackerAdapter2 = trackersFragment.trackerAdapter;
                        TrackerInfo trackerInfo = (TrackerInfo) kotlin.collections.CollectionsKt.first(list);
                        trackerAdapter2.getClass();
                        TrackerAdapter.bindTrackerStatus(viewHolder, trackerInfo);
                    }
                    i++;
                }
                // The state is chosen after the adapter update, so an empty list still replaces
                // the old rows before the error text appears.
                if (list3.isEmpty()) {
                    StateLayout stateLayout2 = trackersFragment.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout2, "binding.stateLayout");
                    int state = StateLayout.errorLayoutId;
                    stateLayout2.showError("当前种子没有可用跟踪器", null);
                } else {
                    trackersFragment.getBinding().stateLayout.showContent();
                }
                break;
        }
    }
}
