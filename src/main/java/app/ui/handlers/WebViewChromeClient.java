/*
 * Adapts WebViewActivity to page events. It moves fullscreen video into a dedicated container and
 * back, and replaces JavaScript alerts with a bottom dialog. It also drives the progress
 * indicator, runs final page setup when progress reaches 100, and copies page titles to the
 * toolbar. Every callback reaches the activity's views through its binding, so the binding must
 * exist before the WebView starts loading.
 */
package app.ui.handlers;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.WebPageBaseBinding;
import app.ui.dialog.BottomTextDialog;
import com.jason.downloader.ui.activity.WebViewActivity;
import com.mankson.reader.R;
import kotlin.Unit;

public final class WebViewChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }
    //全屏播放视频时回调
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // The video container is shown before the fullscreen view is added to it. The app bar is
        // then hidden, landscape is forced and the system bars are hidden, so the video fills the
        // screen.
        WebViewActivity.bindingOf(activity).videoContainer.setVisibility(View.VISIBLE);
        WebViewActivity.bindingOf(activity).videoContainer.addView(view);
        ((WebPageBaseBinding) activity.getBinding()).appBarLayout.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        // Removing every view from the container releases the fullscreen view. Orientation is
        // handed back through the activity's lockOrientation.
        WebViewActivity.bindingOf(activity).videoContainer.removeAllViews();
        WebViewActivity.bindingOf(activity).videoContainer.setVisibility(View.GONE);
        activity.lockOrientation();
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // The dialog shows a fixed title and message rather than the page's message. Returning
        // true tells WebView the alert is handled, so the page waits until one of the buttons
        // confirms or cancels the result.
        BottomTextDialog dialog = new BottomTextDialog();
        String ALERT_TAG = "warning";
        FragmentActivity activity = this.activity;
        dialog.setTitle("网页信息");
        // Back-press and outside-touch cancellation are off, so the JsResult is resolved only
        // through the two buttons.
        dialog.setCancelable(false);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setMessage("该网页SSL证书存在问题，是否继续?");
        dialog.setDefaultNegativeButton(() -> {
            if (result != null) {
                result.cancel();
            }
            return Unit.INSTANCE;
        });
        dialog.setPositiveButtonRes(R.string.confirm, () -> {
            if (result != null) {
                result.confirm();
            }
            return Unit.INSTANCE;
        });
        dialog.showNow(activity.getSupportFragmentManager(), ALERT_TAG);
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The indicator hides only at exactly 100 and shows for any lower value; for example, 40
        // shows a bar at 40 percent.
        WebViewActivity.bindingOf(activity).indicator.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        WebViewActivity.bindingOf(activity).indicator.setIndeterminate(false);
        // Animated setProgress exists only from API level N (24); older devices jump straight to
        // the new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WebViewActivity.bindingOf(activity).indicator.setProgress(newProgress, true);
        } else {
            WebViewActivity.bindingOf(activity).indicator.setProgress(newProgress);
        }
        if (newProgress == 100) {
            // configureWebView runs each time progress reports 100, including any repeat report
            // for the same page.
            WebViewActivity.configureWebView(view, activity);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The toolbar title follows the page's own title whenever WebView reports it.
        WebViewActivity.bindingOf(activity).toolbar.setTitle(title);
    }
}
