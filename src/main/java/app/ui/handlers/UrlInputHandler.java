/*
 * Checks text entered on ArticlePublishActivity as a download source and returns whether the input
 * was consumed. Blank text shows a warning and returns false. Any other text returns true, either
 * after opening a ResourceInfoDialog for a recognized link or after a toast warning that the
 * resource is invalid.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.mankson.reader.R;

import app.dialog.ResourceInfoDialog;
import app.torrent.ToastUtilsKt;
import app.utils.UrlUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UrlInputHandler extends Lambda implements Function1 {
   public final ArticlePublishActivity activity;

   public UrlInputHandler(ArticlePublishActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String) value;
      Intrinsics.checkNotNullParameter(text, "text");
      Boolean handled;
      if (StringsKt.isBlank(text)) {
         ToastUtilsKt.showToastResource(this.activity, R.string.warning_please_input_download_url);
         handled = Boolean.FALSE;
      } else {
         ArticlePublishActivity activity = this.activity;
         boolean hasKnownScheme = StringsKt.startsWith(text, "http", false)
               || StringsKt.startsWith(text, "thunder", false)
               || StringsKt.startsWith(text, "ed2k", false)
               || StringsKt.startsWith(text, "ftp", false);

         // Magnet links and bare info hashes are accepted through UrlUtils even without any of
         // these prefixes.
         if (UrlUtils.isMagnet(text) || UrlUtils.isInfoHash(text) || hasKnownScheme) {
            ResourceInfoDialog dialog = new ResourceInfoDialog(text);
            // The dialog's result goes to a ResourceAddAction holding the same text, and the
            // dialog is shown under the tag info.
            dialog.onResult = new ResourceAddAction(activity, text);
            dialog.show(activity.getSupportFragmentManager(), "info");
         } else {
            ToastUtilsKt.showToastResource(activity, R.string.warning_invalid_resource);
         }

         // True is returned for invalid input as well, after its toast, so only blank input yields
         // false.
         handled = Boolean.TRUE;
      }

      return handled;
   }
}
