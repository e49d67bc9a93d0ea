/*
 * Sends the typed comment when the send button is clicked. It locks the send and image buttons,
 * shows the sending label, and launches a network coroutine on the IO dispatcher in a scope bound
 * to the dialog's view model. The isLocalComment flag picks the call: a plain comment on parentId,
 * or a child comment that also carries toAccount. Each call gets its own catch handler on the view
 * model.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.ScopeKt;

import com.mankson.reader.R;

import app.binding.CommentInputBinding;
import app.viewmodel.ReplyErrorHandler;
import app.viewmodel.ReplyFailureHandler;
import app.viewmodel.ReplyViewModel;
import app.viewmodel.SendChildCommentCoroutine;
import app.viewmodel.SendCommentCoroutine;
import kotlinx.coroutines.Dispatchers;

public final class SendClickListener implements View.OnClickListener {
    public final AddCommentDialog dialog;

    public SendClickListener(AddCommentDialog addCommentDialog) {
        dialog = addCommentDialog;
    }

    @Override
    public final void onClick(View v) {
        // Disabling the clicked view and the image button keeps a second tap from starting another
        // send; this listener does not re-enable them.
        v.setEnabled(false);
        AddCommentDialog.bindingOf(dialog).ibImage.setEnabled(false);
        AddCommentDialog.bindingOf(dialog).btnSend.setText(R.string.sending);

        if (!dialog.isLocalComment) {
            ReplyViewModel viewModel = dialog.viewModel;
            String parentId = dialog.parentId;
            // The text is read at click time, so the content sent is what the input holds when the
            // button is pressed.
            String value = String.valueOf(((CommentInputBinding) dialog.getBinding()).editComment.getText());
            SendCommentCoroutine coroutine = new SendCommentCoroutine(parentId, value, viewModel);
            com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), coroutine::run);
            scope.catchBlock = new ReplyFailureHandler(viewModel);
        } else {
            ReplyViewModel viewModel = dialog.viewModel;
            String parentId = dialog.parentId;
            String toAccount = dialog.toAccount;
            String value = String.valueOf(((CommentInputBinding) dialog.getBinding()).editComment.getText());
            SendChildCommentCoroutine coroutine = new SendChildCommentCoroutine(parentId, value, toAccount, viewModel);
            com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(), coroutine::run);
            scope.catchBlock = new ReplyErrorHandler(viewModel);
        }
    }
}
