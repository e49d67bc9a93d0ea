package com.jason.downloader;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Starts the app under Robolectric as Android starts it (MyApplication, the launcher WelcomeActivity,
 * then MainActivity), prints the texts its screen shows and saves a picture of it in
 * target/app-start.png. An optional link is then handed to the app as a VIEW intent:
 *
 *     mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.jason.downloader.AppStart -Dexec.arguments=LINK
 *
 * Without -Dapp.server=... the app talks to the server's stand-in (server.AppServer) on a free port.
 */
public final class AppStart {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // exec:java splits its arguments at commas; a link may hold some.
            System.setProperty("appStart.link", String.join(",", args));
        }
        if (System.getProperty("app.server") == null) {
            // The stand-in's version file offers no update.
            File files = Files.createTempDirectory("app-server").toFile();
            Files.write(new File(files, "version.json").toPath(), "{\"versionCode\":0}".getBytes(StandardCharsets.UTF_8));
            System.setProperty("app.server", "http://127.0.0.1:" + AppServer.start(0, files));
        }
        JUnitCore junit = new JUnitCore();
        boolean[] skipped = {false};
        junit.addListener(new RunListener() {
            @Override
            public void testAssumptionFailure(Failure failure) {
                System.err.println("Not started: " + failure.getMessage());
                skipped[0] = true;
            }
        });
        Result result = junit.run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves threads running; exec:java would wait for them.
        System.exit(result.wasSuccessful() && !skipped[0] ? 0 : 1);
    }

    /** The run itself, inside Robolectric's sandbox; the link comes in as a system property. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public static final class Run {
        @Test
        public void start() throws Exception {
            AppDriver app = AppDriver.start();
            String link = System.getProperty("appStart.link");
            if (link != null) {
                System.out.println("Link: " + link);
                Intent next = app.view(link);
                if (next != null) {
                    System.out.println("Opens " + next.getComponent().getClassName() + " " + next.getExtras());
                    try {
                        app.go(next);
                    } catch (RuntimeException | LinkageError e) {
                        System.out.println("(not runnable here yet: " + e + ")");
                    }
                }
            }
            System.out.println("Screen: " + app.current.get().getClass().getName());
            for (String text : app.visibleTexts()) {
                System.out.println("  " + text);
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            File png = new File("target/app-start.png");
            app.savePng(png);
            System.out.println("Picture: " + png.getAbsolutePath());
        }
    }
}
