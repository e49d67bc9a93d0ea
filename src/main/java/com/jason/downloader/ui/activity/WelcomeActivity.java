package com.jason.downloader.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import app.binding.FrameBaseBinding;
import app.community.CommunityRepository;
import app.downloader.coroutine2.AdManager;
import app.downloader.coroutine2.SplashAdLoader;
import app.model.UserInfo;
import app.model.VersionInfo;
import app.ui.handlers.WelcomeRunnable;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Welcome screen. The layout is passed to the base at construction.
 */
public final class WelcomeActivity extends BaseBindActivity<FrameBaseBinding> {
    /**
     * Always 0, assigned in the static initializer before classesInit0 runs.
     */
    public static final int defaultDelay;

    static {
        defaultDelay = 0;
        NativeUtil.classesInit0(106);
    }

    public WelcomeActivity() {
        super(R.layout.activity_welcome);
    }

    @Override
    public final void initView() {
        FrameLayout container = getBinding().frameContainer;
        // A splash ad is asked for only when the cached version entity enables it, the user is no
        // member and ads are on; otherwise the splash ends after a short wait.
        VersionInfo versionInfo = null;
        String versionJson = MMKV.mmkvWithID("version").decodeString("version-entity");
        if (versionJson != null && !StringsKt.isBlank(versionJson)) {
            try {
                versionInfo = VersionInfo.VersionInfoParser.parse(new JSONObject(versionJson));
            } catch (Exception e) {
                versionInfo = null;
            }
        }
        UserInfo userInfo = CommunityRepository.getUserInfo();
        AdManager adManager = (AdManager) AdManager.instance.getValue();
        if (versionInfo != null && versionInfo.enabledSplash
                && (userInfo != null ? userInfo.expireDateCount : 0.0) <= 0.0 && adManager.adEnabled) {
            // Posted so that the container is measured when the ad is sized to it.
            container.post(new SplashAdLoader(container, adManager, new WelcomeStartAction(this)));
        } else {
            container.postDelayed(new WelcomeRunnable(this), 1000L);
        }
    }

    public final void navigateNext() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
