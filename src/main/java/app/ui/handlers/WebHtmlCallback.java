/*
 * On receiving a list, copies it and asks the WebView for the page's full HTML. The HTML and the
 * copied list are handed to ParseLinksAction through a CallbackAdapter once the script finishes.
 */
package app.ui.handlers;

import android.webkit.WebView;

import com.jason.downloader.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.share.CallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebHtmlCallback extends Lambda implements Function1 {
    public final WebViewActivity $activity;
    public final WebView $webView;

    public WebHtmlCallback(WebView webView, WebViewActivity webViewActivity) {
        super(1);
        $webView = webView;
        $activity = webViewActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        List list = (List) p0;
        Intrinsics.checkNotNullParameter(list, "it");
        // The list is copied, so later changes to the caller's list do not reach ParseLinksAction.
        ArrayList links = new ArrayList(list);
        WebView webView = $webView;
        ParseLinksAction action = new ParseLinksAction($activity, links);
        Intrinsics.checkNotNullParameter(webView, "<this>");
        // evaluateJavascript must be called on the UI thread and delivers its result
        // asynchronously as a JSON-encoded string. The script returns outerHTML of the first html
        // element.
        webView.evaluateJavascript(
                "(function() { return  document.getElementsByTagName('html')[0].outerHTML; })();",
                new CallbackAdapter(action)
        );
        return Unit.INSTANCE;
    }
}
