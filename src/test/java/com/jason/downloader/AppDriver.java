package com.jason.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Runs the app under Robolectric as Android runs it: the application of the manifest, its launcher
 * activity, then each activity of the app that the current one starts. It names no app class: the
 * manifest and the started intents do.
 */
final class AppDriver {
    /** The current activity; the ones before it have finished or lie under it. */
    ActivityController<? extends Activity> current;

    /** Starts the app from its launcher intent and goes on as far as its activities lead. */
    static AppDriver start() {
        Context app = RuntimeEnvironment.getApplication();
        // An installed APK is signed: the host gives the package its certificate.
        SigningInfo signingInfo = new SigningInfo();
        Shadow.<ShadowSigningInfo>extract(signingInfo).setSignatures(new Signature[] {new Signature("0a0b0c")});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signingInfo;
        // Android's StatFs reads the device's storage; Robolectric's knows none until told.
        File disk = new File("/");
        ShadowStatFs.registerStats("/", (int) (disk.getTotalSpace() / 4096), (int) (disk.getFreeSpace() / 4096),
                (int) (disk.getUsableSpace() / 4096));
        // Android's media player reads each source; Robolectric's plays any as a minute of video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Android creates the service that the app binds with BIND_AUTO_CREATE and hands the app its
        // onBind binder; Robolectric does so when asked, instead of answering with a null binder.
        System.setProperty("robolectric.bindRealServices", "true");
        AppDriver driver = new AppDriver();
        driver.go(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Intent next = driver.idleForNext(); next != null; next = driver.idleForNext()) {
            driver.go(next);
        }
        return driver;
    }

    /**
     * Hands a link to the current activity as a VIEW intent, as Android hands it to a running
     * singleTask activity; returns the intent of the activity that this starts, if any.
     */
    Intent view(String link) {
        current.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return idleForNext();
    }

    /** Lets the posted work and delays run; returns the intent of an activity started meanwhile. */
    Intent idleForNext() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        startServices();
        return shadowOf(current.get()).getNextStartedActivity();
    }

    /** The services the app has started, by class: Android creates each once, then hands it each start. */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the activity of an intent over the current one, which goes if it has finished. */
    void go(Intent intent) {
        ActivityController<? extends Activity> previous = current;
        current = Robolectric.buildActivity(activityClass(intent), intent).setup();
        if (previous != null && previous.get().isFinishing()) {
            previous.pause().stop().destroy();
        }
    }

    /** The activity an intent names. */
    static Class<? extends Activity> activityClass(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The windows of the current screen, bottom first: the activity and the dialogs shown on it. */
    List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(current.get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    /** The texts the current screen shows, in view order. */
    List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collectTexts(window, texts);
        }
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Pages of a pager that lie off the screen are shown too, but clipped away.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen, its dialogs on top, into a PNG file. */
    void savePng(File file) throws IOException {
        View screen = current.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] origin = new int[2];
        screen.getLocationOnScreen(origin);
        for (View window : windows()) {
            // A dialog's window dims what lies under it, as Android draws it.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != screen && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0] - origin[0], at[1] - origin[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
