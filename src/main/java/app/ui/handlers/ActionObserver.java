/*
 * Delivers each LiveData value to one of five screens, picked by the kind fixed at construction;
 * target holds that screen and is cast to the type the kind expects. Kind 0 toasts a failed avatar
 * upload, 1 sets a label's text, 2 finishes sending a comment and closes its dialog, 3 fills the
 * navigation list, and any other kind draws torrent piece progress. The observed value must have
 * the type its branch casts to (string, reply item, list or piece counts), or onChanged throws
 * ClassCastException.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.ui.activity.PersonalActivity;
import com.jason.downloader.ui.activity.PreviewActivity;
import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.List;

import app.dialog.AddCommentDialog;
import app.downloader.coroutine.NavigationFragment;
import app.taskdetail.PiecesFragment;
import app.torrent.ToastUtilsKt;
import app.ui.util.FormatUtils;
import app.viewmodel.ReplyViewModel;
import torrent.PieceCounts;

// 按 kind 分派各页面的 LiveData 回调
public final class ActionObserver implements Observer {
    /**
     * Chooses the switch branch; 0 to 3 have their own cases and every other value, negative ones
     * included, falls through to the pieces branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so its runtime type must agree with kind or the cast
     * fails.
     */
    public final Object target;

    public ActionObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PersonalActivity personalActivity = (PersonalActivity) this.target;
                String picName = (String) obj;
                int i = PersonalActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                // The failure detail is inserted into a string template, and the result is shown
                // as a toast on the activity.
                String string = personalActivity.getString(R.string.avatar_upload_failed_template, picName.toString());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.avata…_template, it.toString())");
                ToastUtilsKt.showToast(personalActivity, string);
                break;
            case 1:
                MaterialTextView materialTextView = (MaterialTextView) this.target;
                String str = (String) obj;
                int defaultMode = PreviewActivity.defaultMode;
                materialTextView.setText(str);
                break;
            case 2:
                AddCommentDialog addCommentDialog = (AddCommentDialog) this.target;
                ReplyViewModel.ReplyItem item = (ReplyViewModel.ReplyItem) obj;
                int initialPosition = AddCommentDialog.initialPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addCommentDialog, "this$0");
                // The reply text is toasted first, then the optional listener is told; when no
                // listener is set, the toast, keyboard hiding and dismissal still happen.
                ToastUtilsKt.showContextToast(addCommentDialog.getContext(), item.text);
                AddCommentDialog.CommentSubmitListener commentSubmitListener = addCommentDialog.submitListener;
                if (commentSubmitListener != null) {

                    // The comment box text is read here, before the dialog is dismissed, and
                    // passed along with the reply name and the local-comment flag.
                    commentSubmitListener.onCommentSent(item.name, String.valueOf(addCommentDialog.getBinding().editComment.getText()), addCommentDialog.isLocalComment);
                }
                addCommentDialog.hideKeyboard();
                // Dismissal waits for the end action of a 300 ms full counter-clockwise turn of
                // the image button, so the spin finishes before the dialog closes.
                addCommentDialog.getBinding().ibImage.animate().rotationBy(-360.0f).setDuration(300L).withEndAction(() -> addCommentDialog.dismiss());
                break;
            case 3:
                NavigationFragment navigationFragment = (NavigationFragment) this.target;
                List list = (List) obj;
                int defaultValue = NavigationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationFragment, "this$0");
                // Adapter data is replaced and fully redrawn before the state is chosen, so an
                // empty list also clears rows left from an earlier value.
                navigationFragment.navAdapter.setData(list);
                navigationFragment.navAdapter.notifyDataSetChanged();
                if (list.isEmpty()) {
                    // An empty list gives the error state with no message and no retry action.
                    navigationFragment.getBinding().stateLayout.showError(null, null);
                } else {
                    navigationFragment.getBinding().stateLayout.showContent();
                }
                break;
            default:
                PiecesFragment piecesFragment = (PiecesFragment) this.target;
                PieceCounts pieceCounts = (PieceCounts) obj;
                int i2 = PiecesFragment.initialCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(piecesFragment, "this$0");
                // Null means no piece data; a fixed error message replaces the pieces view instead
                // of drawing zero counts.
                if (pieceCounts == null) {
                    StateLayout stateLayout = piecesFragment.getBinding().stateLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                    int state = StateLayout.errorLayoutId;
                    stateLayout.showError("暂无区块信息", null);
                } else {
                    piecesFragment.getBinding().stateLayout.showContent();
                    // The label template takes completed, total and the active value formatted as
                    // a file size, for example 12, 40 and the formatted size; the piece array then
                    // goes to the pieces view.
                    piecesFragment.getBinding().textView.setText(piecesFragment.getString(R.string.block_size_template, Integer.valueOf(pieceCounts.completed), Integer.valueOf(pieceCounts.total), FormatUtils.formatFileSize(pieceCounts.active)));
                    piecesFragment.getBinding().piecesView.setPieces(pieceCounts.pieces);
                }
                break;
        }
    }
}
