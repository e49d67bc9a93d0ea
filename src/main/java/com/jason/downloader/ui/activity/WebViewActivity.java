/*
 * In-app browser that also gathers download links. The static helpers take the activity as a
 * parameter: configureWebView scans a loaded page for links into the bottom-sheet list,
 * shouldOverrideUrl blocks requests that match the page host's url rules, and handleUrlLoading
 * sends non-web links to the download flow on the UI thread. Back collapses the open sheet before
 * going back in the page history, and the WebView follows the activity's pause, resume and
 * destroy.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adblock.RulesDatabase;
import app.adapter.ResourceFindAdapter;
import app.binding.WebPageBaseBinding;
import app.model.Attachment;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActivityWebViewClient;
import app.ui.handlers.MenuItemClickHandler;
import app.ui.handlers.OpenUrlRunnable;
import app.ui.handlers.WebDownloadListener;
import app.ui.handlers.WebHtmlCallback;
import app.ui.handlers.WebViewChromeClient;
import app.ui.handlers.WebViewUrlRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class WebViewActivity extends BaseBindActivity<WebPageBaseBinding> {
    public static final int defaultState;
    public String currentUrl;
    /**
     * The ResourceFindAdapter of found links; configureWebView reads its data and rvResources
     * shows it.
     */
    public final ResourceFindAdapter jsBridge;
    /**
     * Null until initView; onBackPressed checks for that.
     */
    public BottomSheetBehavior<LinearLayout> bottomSheet;

    static {
        defaultState = 0;
        NativeUtil.classesInit0(57);
    }

    public WebViewActivity() {
        super(com.mankson.reader.R.layout.activity_web_view);
        ResourceFindAdapter resourceFindAdapter = new ResourceFindAdapter();
        final class ResourceClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(13);
            }

            public ResourceClickHandler() {
                super(3);
            }

            // A found link (its text is kept in mimeType) goes to the download flow.
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                runOnUiThread(new OpenUrlRunnable(WebViewActivity.this, ((Attachment) p1).mimeType));
                return kotlin.Unit.INSTANCE;
            }
        }
        resourceFindAdapter.onClickObserver(new ResourceClickHandler());
        jsBridge = resourceFindAdapter;
        currentUrl = "";
    }

    public static final WebPageBaseBinding bindingOf(WebViewActivity activity) {
        return activity.getBinding();
    }

    /**
     * These static methods take the activity as a parameter instead of using this.
     */
    // The page has loaded: its HTML is read for the downloadable links, which join those found so far.
    public static final void configureWebView(WebView webView, WebViewActivity activity) {
        new WebHtmlCallback(webView, activity).invoke(activity.jsBridge.getData());
    }

    // True blocks the resource: its URL holds one of the url rules of the page's host.
    public static final boolean shouldOverrideUrl(WebViewActivity activity, String requestUrl, Uri uri) {
        // A null page URL parses as "" and has no host, so nothing is blocked; the same for a null
        // resource uri.
        String host = Uri.parse(requestUrl == null ? "" : requestUrl).getHost();
        if (uri == null || host == null) {
            return false;
        }
        String url = uri.toString();
        // try-with-resources closes the cursor on every exit, the early return true included.
        try (Cursor cursor = RulesDatabase.Companion.getInstance().database.rawQuery(
                "SELECT rule FROM rules where host = ? and type = 'url'", new String[]{host})) {
            while (cursor.moveToNext()) {
                String rule = cursor.getString(0);
                if (!rule.isEmpty() && url.contains(rule)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Web pages load in the browser; any other link (magnet, ed2k, thunder, ftp, .torrent ...) goes to the download flow.
    public static final boolean handleUrlLoading(WebViewActivity activity, String requestUrl) {
        if ((requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) && !requestUrl.endsWith(".torrent")) {
            return false;
        }
        activity.runOnUiThread(new WebViewUrlRunnable(activity, requestUrl));
        return true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void initView() {
        WebPageBaseBinding binding = getBinding();
        // A missing "name" extra leaves the title empty.
        binding.toolbar.setTitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.getMenu().add(com.mankson.reader.R.string.label_refresh)
                .setOnMenuItemClickListener(new MenuItemClickHandler(this, 2));
        binding.rvResources.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResources.setAdapter(jsBridge);
        // The sheet of found links; its callback dims the page as it opens.
        bottomSheet = BottomSheetBehavior.from(binding.bottomBar);
        bottomSheet.addBottomSheetCallback(new WebViewBottomSheetCallback(this));
        binding.ibClose.setOnClickListener(new ActionClickListener(4, bottomSheet));
        binding.dimView.setOnClickListener(new ActionClickListener(4, bottomSheet));
        // A tap on the title opens the list fully.
        binding.tvTitle.setOnClickListener(v -> bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED));
        WebSettings settings = binding.webView.getSettings();
        // Many pages need JavaScript and DOM storage to render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode fits desktop-width pages to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom without the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new ActivityWebViewClient(this));
        binding.webView.setWebChromeClient(new WebViewChromeClient(this));
        binding.webView.setDownloadListener(new WebDownloadListener(this));
        lockOrientation();
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    // Portrait, with the toolbar and the system bars back (as after a full-screen video).
    @SuppressLint("SourceLockedOrientationActivity")
    public final void lockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBinding().appBarLayout.setVisibility(View.VISIBLE);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public final void onBackPressed() {
        // Order: an open sheet collapses first, then page history, then the screen closes.
        if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Loading stops before destroy, and both happen before super.onDestroy while the binding
        // is still usable.
        getBinding().webView.stopLoading();
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The WebView gets the activity's pause here and its resume in onResume.
        getBinding().webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }
}
