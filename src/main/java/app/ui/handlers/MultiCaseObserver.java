/*
 * A single LiveData Observer class whose caseId picks which screen it updates and how it reads
 * each emitted value. Ids 0 to 5 handle comment replies in ArticleDetailActivity, a message in
 * FavoritesActivity, a login signal in MainActivity, a tracker option name in
 * TrackerSubscribeActivity, a comment state in CommentChildrenDialog and a parsed torrent in
 * ResourceConfirmDialog. Any other id sets the category button of an ArticlesFragment. Target and
 * value are cast per branch, so an observer registered with a mismatched id and LiveData type
 * fails with ClassCastException on the first change.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.CommunityBinding;
import app.binding.RefreshListBinding2;
import app.binding.ResourceDetailBinding;
import app.binding.SearchBindingBase;
import app.dialog.CommentChildrenDialog;
import app.dialog.LoginDialog;
import app.dialog.RefreshCommentsAction;
import app.dialog.ResourceConfirmDialog;
import app.downloader.coroutine.ArticlesFragment;
import app.model.Option;
import app.torrent.ToastUtilsKt;
import app.torrent2.DirectoryHelper;
import app.viewmodel.CommentViewModel;
import app.viewmodel.ReplyViewModel;

import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.downloader.ui.activity.MainActivity;
import com.jason.downloader.ui.activity.TrackerSubscribeActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_info;

// Observes MVVM LiveData and updates the activity / fragment display.
public final class MultiCaseObserver implements Observer {

    public final Object target;
    /**
     * Chooses the branch in onChanged; it must agree with both the target's type and the type of
     * the observed LiveData value.
     */
    public final int caseId;

    public MultiCaseObserver(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }


	public final void onChanged(Object o) {
        switch (caseId) {
            case 0:
                // Process the loaded comment list
                ArticleDetailActivity activity = (ArticleDetailActivity) target;
                ReplyViewModel.ReplyResult result = (ReplyViewModel.ReplyResult) o;
                
                // Update article adapter data
                if (!result.items.isEmpty()) {

                    // Items are appended, not replaced, so each emission adds a page to what
                    // earlier emissions loaded; an empty page leaves the adapter untouched.
                    activity.articleAdapter.addData(result.items);
                    activity.articleAdapter.notifyDataSetChanged();
                }
                
                // Hide the loading and error views
                View loadComment = ((ResourceDetailBinding) activity.getBinding()).llLoadComment;
                Intrinsics.checkNotNullExpressionValue(loadComment, "binding.llLoadComment");
                loadComment.setVisibility(View.GONE);
                View errorComment = ((ResourceDetailBinding) activity.getBinding()).llErrorComment;
                Intrinsics.checkNotNullExpressionValue(errorComment, "binding.llErrorComment");
                errorComment.setVisibility(View.GONE);

                // The no-comment view appears only when nothing has been loaded at all, counting
                // earlier pages, and its button gets a new ViewClickListener with case 0 each
                // time.
                if (activity.articleAdapter.getItemCount() == 0) {
                    View noComment = ((ResourceDetailBinding) activity.getBinding()).llNoComment;
                    Intrinsics.checkNotNullExpressionValue(noComment, "binding.llNoComment");
                    noComment.setVisibility(View.VISIBLE);
                    ((ResourceDetailBinding) activity.getBinding()).button1.setOnClickListener(new ViewClickListener(0, activity));

                }
                
                // Update the refresh loading UI
                View refreshLayout = ((ResourceDetailBinding) activity.getBinding()).refreshLayout;
                Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
                refreshLayout.setVisibility(View.VISIBLE);

                ((ResourceDetailBinding) activity.getBinding()).refreshLayout.finishRefresh(true);
                ((ResourceDetailBinding) activity.getBinding()).refreshLayout.finishLoadMore(true);
                ((ResourceDetailBinding) activity.getBinding()).refreshLayout.setNoMoreData(!result.hasMore);
                break;


            // Display a toast message
            case 1:
                FavoritesActivity activity1 = (FavoritesActivity) target;
                String it = (String) o;
                Dialog dialog = activity1.loadDialog;
                // loadDialog is a late-initialised property, so the dialog must exist before a
                // message arrives or Kotlin's uninitialized-property exception is thrown instead
                // of the toast.
                if (dialog != null) {
                    dialog.dismiss();

                    ToastUtilsKt.showToast(activity1, it);


                    break;
                }
                else {

                    Intrinsics.throwUninitializedPropertyAccessException("loadDialog");
                    
                    throw null;
                }


            case 2:
                MainActivity activity2 = (MainActivity) target;
                Object obj = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Checking for an existing fragment tagged "login" stops repeated emissions from
                // stacking several login dialogs; while one is shown, later signals are ignored,
                // toast included.
                if (activity2.getSupportFragmentManager().findFragmentByTag("login") == null) {
                    ToastUtilsKt.showToastResource(activity2, R.string.login_status_invalid);
                    new LoginDialog().showNow(activity2.getSupportFragmentManager(), "login");

                    break;
                }
                else {
                    
                    break;
                }

            case 3:

                TrackerSubscribeActivity activity3 = (TrackerSubscribeActivity) target;
                Object itemName = (String) o;
                int i = TrackerSubscribeActivity.defaultLimit;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Linear search for the first option whose name equals the emitted string; if the
                // loop ends without a match, itemName is reset to null so no option is changed.
                Iterator it2 = ((TrackerSubscribeActivity) target).listAdapter.getData().iterator();
                while (true) {
                    if (it2.hasNext()) {


                        Object next = it2.next();
                        if (Intrinsics.areEqual(((Option) next).name, itemName)) {
                            itemName = next;
                            break;
                        }
                    } else {
                        itemName = null;
                        break;
                    }
                }
                Option option = (Option) itemName;
                if (option != null) {
                    // This only enables: an option already enabled stays so, and duplicates after
                    // the first match are left alone. The adapter is refreshed even when nothing
                    // matched.
                    option.isEnabled = true;
                }
                ((TrackerSubscribeActivity) target).listAdapter.notifyDataSetChanged();
                break;



            case 4:
                // Comment list request result.
                CommentChildrenDialog childrenDialog = (CommentChildrenDialog) target;
                CommentViewModel.CommentState state = (CommentViewModel.CommentState) o;
                RefreshListBinding2 listBinding = (RefreshListBinding2) childrenDialog.getBinding();
                // A failed request closes both the refresh and load-more indicators as
                // unsuccessful and clears the no-more-data flag. A successful state instead shows
                // the empty view with the state's message and a RefreshCommentsAction for this
                // dialog.
                if (!state.success) {
                    listBinding.refreshLayout.finishRefresh(false);
                    listBinding.refreshLayout.finishLoadMore(false);
                    listBinding.refreshLayout.setNoMoreData(false);

                }
                else {

                    ((RefreshListBinding2) childrenDialog.getBinding()).stateLayout.showEmpty(state.message, new RefreshCommentsAction(childrenDialog));

                }
                
                break;

            
            case 5:
                ResourceConfirmDialog confirmDialog = (ResourceConfirmDialog) target;
                DirectoryHelper.ParseResult parseResult = (DirectoryHelper.ParseResult) o;
                int i2 = ResourceConfirmDialog.REQUEST_ID;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                if (parseResult != null) {
                    // The file is valid, handle showing the confirmation dialog.

                    String name = parseResult.torrentInfo.name();
                    Intrinsics.checkNotNullExpressionValue(name, "it.torrentInfo.name()");
                    // total_size is the byte total of all files in the torrent, read from the
                    // native torrent_info.
                    long totalSize3 = parseResult.torrentInfo.swig().total_size();
                    // The magnet link is only built for a valid torrent.
                    TorrentInfo torrentInfo = parseResult.torrentInfo;
                    torrent_info validInfo = torrentInfo.swig();
                    String makeMagnetUri = null;
                    if (validInfo.is_valid()) {
                        torrent_info magnetInfo = torrentInfo.swig();
                        makeMagnetUri = org.libtorrent4j.swig.libtorrent.make_magnet_uri(magnetInfo);
                    }
                    Intrinsics.checkNotNullExpressionValue(makeMagnetUri, "it.torrentInfo.makeMagnetUri()");

                    // Size, name and magnet link are handed to the dialog together to fill its
                    // confirmation view.
                    confirmDialog.showResourceInfo(totalSize3, name, makeMagnetUri);
                } else {
                    // The file is invalid, prompt that parsing failed.

                    StateLayout stateLayout = ((SearchBindingBase) confirmDialog.getBinding()).stateLayout;
                    Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    stateLayout.showErrorResource(R.string.resource_parse_failed, null);
                }

                break;


            default:
                ArticlesFragment articlesFragment = (ArticlesFragment) target;
                // The pair's first element is stored as the button's tag and its second, which
                // must be a CharSequence, becomes the button text; the branch has no break because
                // it comes last.
                Pair categoryItem = (Pair) o;

                ((CommunityBinding) articlesFragment.getBinding()).categoryButton.setTag(categoryItem.getFirst());
                ((CommunityBinding) articlesFragment.getBinding()).categoryButton.setText((CharSequence) categoryItem.getSecond());
        }
    }
}
