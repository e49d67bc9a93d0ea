package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final AddCommentDialog owner;

   public DialogShowListener(AddCommentDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      // ScrollToEndRunnable focuses the input and shows the keyboard 200 ms after the dialog is shown.
      new Handler(Looper.getMainLooper()).postDelayed(new ScrollToEndRunnable(this.owner), 200L);
   }
}
