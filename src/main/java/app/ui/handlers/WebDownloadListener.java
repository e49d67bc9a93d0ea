/*
 * A WebView DownloadListener for WebViewActivity. It keeps only the download URL, ignoring the
 * user agent, headers, type and length, and runs an OpenUrlRunnable for it on the UI thread.
 */
package app.ui.handlers;

import android.app.Activity;
import android.webkit.DownloadListener;

import com.jason.downloader.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener implements DownloadListener {
   public final WebViewActivity activity;

   public WebDownloadListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // runOnUiThread lets this callback arrive on any thread. When it is already on the UI
      // thread, the runnable executes immediately.
      activity.runOnUiThread(new OpenUrlRunnable(this.activity, url));
   }
}
