/*
 * Routes a WebViewActivity's WebView events back into that activity and strips page elements using
 * host-specific rules from RulesDatabase. Navigation and resource requests are both judged by
 * static WebViewActivity helpers. onPageStarted and onPageFinished write activity.currentUrl,
 * which shouldOverrideUrl later reads as the page context for each subresource. After a page
 * finishes, three queries fetch rules of type class-id, class-tag and class-name for the page's
 * host, and each rule becomes an injected script that removes matching DOM elements. The progress
 * indicator is shown on page start and hidden only after this cleanup and configureWebView have
 * run.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adblock.RulesDatabase;

import app.binding.WebPageBaseBinding;
import app.share.JsResultCallback;
import app.ui.dialog.BottomTextDialog;
import kotlin.io.CloseableKt;

import com.jason.downloader.ui.activity.WebViewActivity;
import com.mankson.reader.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

// Custom WebViewClient.
public final class ActivityWebViewClient extends WebViewClient {
    /**
     * Owning activity; the callbacks below read and write its currentUrl field and its binding.
     */
    public final WebViewActivity activity;

    public ActivityWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL becomes an empty string, so this overload always passes handleUrlLoading a
        // non-null value; the boolean it returns tells the WebView whether the app takes over the
        // load.
        return WebViewActivity.handleUrlLoading(activity, (url == null ? "" : url));
    }

	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // String.valueOf on a null Uri yields the text "null", not an empty string, so a missing
        // request reaches handleUrlLoading as "null" here, unlike in the other overload.
        String url = String.valueOf((request == null ? null : 
                    request.getUrl()));
        
        return WebViewActivity.handleUrlLoading(activity, url);
    }

	@SuppressLint({"WebViewClientOnReceivedSslError"})

    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(view, "webView");
        Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
        Intrinsics.checkNotNullParameter(sslError, "sslError");
        // The dialog cannot be closed by back or by an outside touch, so the paused load is
        // resolved only through its two buttons: the default negative button cancels the handler
        // and the confirm button proceeds past the certificate error.
        BottomTextDialog dialog = new BottomTextDialog();
        WebViewActivity activity = this.activity;
        dialog.setTitle("SSL错误");
        dialog.setCancelable(false);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setMessage("该网页SSL证书存在问题，是否继续?");
        dialog.setDefaultNegativeButton(new SslCancelFunction(sslErrorHandler));
        dialog.setPositiveButtonRes(R.string.confirm, new SslProceedFunction(sslErrorHandler));
        dialog.showNow(activity.getSupportFragmentManager(), "warning");
    }

	public final void onLoadResource(WebView view, String url) {
        // The base onLoadResource is skipped for resources that shouldOverrideUrl flags against
        // the current page URL; a null url is parsed as an empty Uri.
        if (!WebViewActivity.shouldOverrideUrl(activity, activity.currentUrl, Uri.parse(url == null ? "" : url))) {
            super.onLoadResource(view, url);
        }
    }

	public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        super.onPageStarted(webView, url, bitmap);
        // Recorded before subresources load, so shouldInterceptRequest and onLoadResource judge
        // requests against the page now loading.
        activity.currentUrl = url;
        activity.runOnUiThread(() -> WebViewActivity.bindingOf(activity).indicator.setVisibility(android.view.View.VISIBLE));

    }

	public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (WebViewActivity.shouldOverrideUrl(activity, activity.currentUrl, request == null ? null : request.getUrl())) {
            // A response with null MIME type, encoding and data replaces the real fetch, so a
            // flagged request gets nothing back and never reaches the network.
            return new WebResourceResponse(null,null,null);
        }
        return super.shouldInterceptRequest(view, request);
    }

	public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.currentUrl = url;
        // Get the host name
        String host = Uri.parse(url).getHost();
        // Uri.getHost returns null for URLs without an authority; the empty string then matches
        // only rules stored with an empty host.
        if (host == null) {
            host = "";
        }
        final String str = host;
        WebViewActivity woActivity=activity;
        System.out.getClass();
        Lazy ComponentKey = RulesDatabase.KEY;
        RulesDatabase database = RulesDatabase.Companion.getInstance();
        database.getClass();
        final ArrayList arrayList = new ArrayList();
        SQLiteDatabase sQLiteDatabase = database.database;
        if (sQLiteDatabase == null) {
            // A database that was never opened raises Kotlin's uninitialized-property exception
            // here.
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        // The host is bound as a query argument, and each row's rule column is the id of one
        // element to remove.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT rule FROM rules where host = ? and type = 'class-id'", new String[]{str});
        if (rawQuery != null) {
            try {
                if (rawQuery.moveToFirst()) {
                    do {
                        arrayList.add(rawQuery.getString(0));
                    } while (rawQuery.moveToNext());
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(rawQuery, th);

                }
            }
            CloseableKt.closeFinally(rawQuery, null);

        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            System.out.getClass();
            WebView webView = ((WebPageBaseBinding) woActivity.getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");


            Intrinsics.checkNotNullParameter(name, "id");
            // Each id rule is injected as its own script call into the WebView held by the
            // activity's current binding.
            webView.evaluateJavascript("(function() { document.getElementById('" + name + "').remove(); })();", new JsResultCallback());
        }

        Lazy ComponentKey2 = RulesDatabase.KEY;



        RulesDatabase database2 = RulesDatabase.Companion.getInstance();
        database2.getClass();
        final ArrayList arrayList2 = new ArrayList();

        SQLiteDatabase sQLiteDatabase2 = database2.database;
        if (sQLiteDatabase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        // Second pass: class-tag rules are HTML tag names, and every element with that tag is
        // removed.
        Cursor rawQuery2 = sQLiteDatabase2.rawQuery("SELECT rule FROM rules where host = ? and type = 'class-tag'", new String[]{str});
        if (rawQuery2 != null) {
            try {
                if (rawQuery2.moveToFirst()) {
                    do {
                        arrayList2.add(rawQuery2.getString(0));
                    } while (rawQuery2.moveToNext());
                }
                Unit unit2 = Unit.INSTANCE;
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(rawQuery2, th2);
                }
            }
            CloseableKt.closeFinally(rawQuery2, null);
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String name2 = (String) it2.next();
            System.out.getClass();
            WebView webView2 = ((WebPageBaseBinding) woActivity.getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView2, "binding.webView");
            Intrinsics.checkNotNullParameter(name2, "name");
            // getElementsByTagName returns a live collection that shrinks as elements are removed,
            // so slice first copies it into a plain array; removing while walking the live list
            // would skip elements.
            webView2.evaluateJavascript("(function() { var input = document.getElementsByTagName('" + name2 + "');\nvar inputList = Array.prototype.slice.call(input);\n\ninputList.forEach((value, index, ar)=> {\n   value.remove();\n});  })();", new JsResultCallback());
        }
        Lazy ComponentKey3 = RulesDatabase.KEY;
        RulesDatabase database3 = RulesDatabase.Companion.getInstance();
        database3.getClass();
        final ArrayList arrayList3 = new ArrayList();
        SQLiteDatabase sQLiteDatabase3 = database3.database;
        if (sQLiteDatabase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        // Third pass: class-name rules remove every element carrying that CSS class, copying the
        // live collection to an array for the same reason.
        Cursor rawQuery3 = sQLiteDatabase3.rawQuery("SELECT rule FROM rules where host = ? and type = 'class-name'", new String[]{str});
        if (rawQuery3 != null) {
            try {
                if (rawQuery3.moveToFirst()) {
                    do {
                        arrayList3.add(rawQuery3.getString(0));
                    } while (rawQuery3.moveToNext());
                }
                Unit unit3 = Unit.INSTANCE;
            } catch (Throwable th4) {
                try {
                    throw th4;
                } finally {
                    CloseableKt.closeFinally(rawQuery3, th4);
                }
            }
            CloseableKt.closeFinally(rawQuery3, null);
        }
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            String name3 = (String) it3.next();
            System.out.getClass();
            WebView webView3 = ((WebPageBaseBinding) woActivity.getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView3, "binding.webView");


            Intrinsics.checkNotNullParameter(name3, "name");
            webView3.evaluateJavascript("(function() { var input = document.getElementsByClassName('" + name3 + "');\nvar inputList = Array.prototype.slice.call(input);\n\ninputList.forEach((value, index, ar)=> {\n   value.remove();\n});  })();", new JsResultCallback());
        }
        // Runs once all removal scripts are queued; evaluateJavascript is asynchronous, so those
        // scripts may still be running when configuration starts.
        WebViewActivity.configureWebView(view, activity);
        // Hiding the indicator last keeps it visible through the rule lookup, which queries SQLite
        // on the calling thread.
        activity.runOnUiThread(() -> WebViewActivity.bindingOf(activity).indicator.setVisibility(android.view.View.GONE));


    }
}
