package com.jason.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        String jsig = System.getProperty("java.home") + "/lib/libjsig.so";
        if (!String.valueOf(System.getenv("LD_PRELOAD")).contains("libjsig") && new File(jsig).exists()) {
            System.exit(inOwnJvm(jsig, args));
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // exec:java splits its arguments at commas; a link may hold some.
            System.setProperty("appStart.link", String.join(",", args));
        }
        if (System.getProperty("app.server") == null) {
            // The stand-in's version file offers no update, and its ad-block list holds no rule.
            File files = Files.createTempDirectory("app-server").toFile();
            Files.write(new File(files, "version.json").toPath(), "{\"versionCode\":0}".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(files, "ad-block.txt").toPath(), new byte[0]);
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

    /**
     * Runs the start again in a JVM of its own, set up as the tests' JVM is (pom.xml, surefire): the
     * JVM's signal-chaining library preloaded, since libtorrent's native installs its own SIGSEGV
     * handler (Android's runtime chains signals itself), and the stream access Robolectric needs to
     * close a content:// uri. exec:java runs in Maven's JVM, which has neither.
     */
    private static int inOwnJvm(String jsig, String[] args) throws Exception {
        List<String> classPath = new ArrayList<>();
        for (URL url : ((URLClassLoader) Thread.currentThread().getContextClassLoader()).getURLs()) {
            classPath.add(new File(url.toURI()).getPath());
        }
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "--add-opens", "java.base/java.io=ALL-UNNAMED", "-cp", String.join(File.pathSeparator, classPath)));
        for (String name : new String[] {"libtorrent4j.jni.path", "app.server", "upnp.renderer"}) {
            if (System.getProperty(name) != null) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add(AppStart.class.getName());
        command.addAll(Arrays.asList(args));
        ProcessBuilder process = new ProcessBuilder(command).inheritIO();
        process.environment().put("LD_PRELOAD", jsig);
        return process.start().waitFor();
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
            // What background threads (the tasks' restore, the link's probe) post comes in meanwhile.
            for (int i = 0; i < 15; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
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
