/*
 * Text watcher that acts only after a change. While enabled is true, it casts itself to the reply
 * dialog's ContentWatcher and runs replaceWithRules on the edited text, using that dialog's
 * context.
 */
package app.downloader.coroutine2;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialog.AddCommentDialog;
import app.util.ExtensionsKt;

public abstract class EditableTextWatcher implements TextWatcher {
    /**
     * Checked on every change; while false, edits pass through unchanged.
     */
    public boolean enabled = true;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.enabled) {
            // The reply dialog's watcher is the only subclass
            AddCommentDialog.ContentWatcher watcher = (AddCommentDialog.ContentWatcher) this;
            // A null Editable is skipped rather than passed on.
            if (editable != null) {
                ExtensionsKt.replaceWithRules(watcher.outer.getContext(), editable);
            }
        }
    }
}
