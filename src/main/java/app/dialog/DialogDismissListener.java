/*
 * Stops the server held by the owning UploadFileDialog whenever the dialog this listener is
 * attached to is dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final UploadFileDialog owner;

   public DialogDismissListener(UploadFileDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.owner.server.stop();
   }
}
