package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.adapter.ResourceFindAdapter;
import app.binding.WebPageBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class WebViewActivity extends BaseBindActivity<WebPageBaseBinding> {
    public static final int defaultState;
    /**
     * Set to an empty string by the constructor, so it is not null after construction.
     */
    public String currentUrl;
    /**
     * Holds a ResourceFindAdapter, built in the constructor with its click observer attached.
     */
    public final ResourceFindAdapter jsBridge;
    /**
     * Null until assigned, since the constructor does not set it.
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

            @Override
            public final native Object invoke(Object p0, Object p1, Object p2);
        }
        resourceFindAdapter.onClickObserver(new ResourceClickHandler());
        jsBridge = resourceFindAdapter;
        currentUrl = "";
    }

    /**
     * Static accessor to the binding for code that holds only the activity reference.
     */
    public static final WebPageBaseBinding bindingOf(WebViewActivity activity) {
        return activity.getBinding();
    }

    /**
     * These static methods take the activity as a parameter instead of using this.
     */
    public static final native void configureWebView(WebView webView, WebViewActivity activity);

    public static final native boolean shouldOverrideUrl(WebViewActivity activity, String requestUrl, Uri uri);

    public static final native boolean handleUrlLoading(WebViewActivity activity, String requestUrl);

    @Override
    public final native void initView();

    @SuppressLint("SourceLockedOrientationActivity")
    public final native void lockOrientation();

    @Override
    public final native void onBackPressed();

    @Override
    public final native void onDestroy();

    @Override
    public final native void onPause();

    @Override
    public final native void onResume();
}
