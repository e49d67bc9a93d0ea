package app.downloader.coroutine;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's cancel button (TextEditDialog.setupCancelButton, kind 1): closes the dialog. The
 * first argument is not used; the caller passes null.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object owner;
    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(Object owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
