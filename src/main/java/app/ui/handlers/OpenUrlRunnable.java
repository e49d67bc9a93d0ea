/*
 * A Runnable that opens its captured URL through UrlOpener, using the WebViewActivity's context
 * and support FragmentManager. WebDownloadListener queues it onto the UI thread.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jason.downloader.ui.activity.WebViewActivity;

import app.downloader.coroutine2.UrlOpener;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlRunnable implements Runnable {
   public final WebViewActivity activity;
   public final String url;

   public OpenUrlRunnable(WebViewActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void run() {
      WebViewActivity activity = this.activity;
      String url = this.url;
      // Both captured values are checked when the runnable runs, so a null URL fails here with
      // NullPointerException rather than inside UrlOpener.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(url, "$url");
      AppCompatActivity context = activity.getContext();
      // The fragment manager is fetched at run time, not at construction, so it reflects the
      // activity as it is when the runnable executes.
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
      new UrlOpener(context, fragmentManager).openUrl(url);
   }
}
