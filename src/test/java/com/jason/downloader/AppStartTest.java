/*
 * Drives the app from its launcher through AppDriver under Robolectric, against a local AppServer
 * that each test starts on a fresh temporary folder. The tests check the main screen's tabs, the
 * version dialog, where links from a VIEW intent or the add-link sheet lead, and an article
 * publish. startServer writes version.json into the served folder and sets the "app.server" system
 * property to the server's address before any test starts the app. clearServer removes that
 * property afterwards. Background work is awaited by sleeping and then letting AppDriver run
 * pending main-thread work, for a bounded number of tries.
 */
package com.jason.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mankson.reader.R;

import app.downloader.coroutine.ArticlesFragment;
import app.community.ArticlePublishTest;
import app.model.VersionInfo;
import app.viewmodel.LinkViewModel;
import app.viewmodel.RegisterCoroutine;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertNotNull;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * The app as Android starts it: the launcher ends on the main screen with its four tabs, which the
 * bottom bar switches, a newer version on the server is offered, and each link handed to it in a
 * VIEW intent or pasted in the add-link sheet goes where UrlOpener sends it. A signed-in user
 * publishes an article from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Simple class names the tab fragments must have, indexed by pager position; the bar test
     * looks each one up by the index it just selected.
     */
    private static final String[] TABS = {"TasksFragment", "NavigationFragment", "ArticlesFragment", "SettingsFragment"};

    /**
     * JUnit creates and deletes this folder around each test, so every test serves its own copy of
     * version.json.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The folder AppServer serves; newerVersionOnTheServerIsOffered overwrites version.json here
     * before the app starts.
     */
    private File files;
    /**
     * The port AppServer.start returns, which the link tests put into their http URLs.
     */
    private int port;

    @Before
    public void startServer() throws Exception {
        // The version the app finds is not newer than its own, so no update dialog shows.
        files = folder.newFolder();
        Files.write(new File(files, "version.json").toPath(), "{\"versionCode\":0}".getBytes(StandardCharsets.UTF_8));
        // The server starts before the property is set, so the address carries the port it
        // reports.
        port = AppServer.start(0, files);
        System.setProperty("app.server", "http://127.0.0.1:" + port);
    }

    @After
    public void clearServer() {
        // Removing the address keeps a later test from reaching a server this test left behind.
        System.clearProperty("app.server");
    }

    @Test
    public void launcherEndsOnTheMainScreenWhoseBarSwitchesTheFourTabs() {
        AppDriver app = AppDriver.start();
        FragmentActivity main = (FragmentActivity) app.current.get();
        assertEquals("com.jason.downloader.ui.activity.MainActivity", main.getClass().getName());
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, bar.getMenu().size());
        // The order 1, 2, 3, 0 makes the last step a return to the first tab after the others were
        // shown.
        for (int tab : new int[] {1, 2, 3, 0}) {
            bar.setSelectedItemId(bar.getMenu().getItem(tab).getItemId());
            // Runs the pending main-thread work so the selection's page change and fragment
            // creation happen before the pager is read.
            app.idleForNext();
            assertEquals(tab, pager.getCurrentItem());
            // FragmentStateAdapter tags each page fragment "f" plus its item id; with ids equal to
            // positions, tab 2 is found under "f2".
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(tab));
            assertEquals(TABS[tab], shown.getClass().getSimpleName());
            assertTrue(shown.isResumed());
            // Every tab's view tree must have a layout manager on each of its lists.
            assertListsCanShowRows(shown.requireView());
        }
    }

    /** A RecyclerView without a layout manager shows no rows. */
    public static void assertListsCanShowRows(View view) {
        if (view instanceof RecyclerView) {
            // The view's resource entry name is the failure message, so a failure names the list;
            // getResourceEntryName throws if the RecyclerView has no id.
            assertNotNull(view.getResources().getResourceEntryName(view.getId()), ((RecyclerView) view).getLayoutManager());
        }
        // Recurses into every child, so lists nested at any depth are checked; a RecyclerView is
        // itself a ViewGroup, so its item views are walked too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertListsCanShowRows(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // Overwrites the file before the app starts, so the first check reads versionCode 5 and
        // versionName 2.0.
        Files.write(new File(files, "version.json").toPath(),
                "{\"versionCode\":5,\"versionName\":\"2.0\",\"updateCancelable\":true}".getBytes(StandardCharsets.UTF_8));
        AppDriver app = AppDriver.start();
        FragmentActivity main = (FragmentActivity) app.current.get();
        // The check asks the server on a worker thread and shows its dialog on the main thread.
        Fragment dialog = null;
        // At most 100 rounds of 50 ms, about five seconds: the sleep gives the worker's request
        // time, then idling lets the main thread add the fragment tagged "version".
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            app.idleForNext();
            dialog = main.getSupportFragmentManager().findFragmentByTag("version");
        }
        assertEquals("NewVersionDialog", dialog.getClass().getSimpleName());
        // The dialog gets the parsed VersionInfo as a serializable argument, and its name must be
        // the file's "2.0".
        assertEquals("2.0", ((VersionInfo) dialog.requireArguments().getSerializable("version")).versionName);
    }

    @Test
    public void magnetLinkOpensTheParseScreenWithIt() {
        AppDriver app = AppDriver.start();
        String magnet = "magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567&dn=file";
        // The returned Intent is read as the activity the link started: TorrentParseActivity with
        // the whole link in its "url" extra.
        Intent started = app.view(magnet);
        assertEquals("com.jason.downloader.ui.activity.TorrentParseActivity", started.getComponent().getClassName());
        assertEquals(magnet, started.getStringExtra("url"));
    }

    @Test
    public void httpLinkOpensTheLinkDialog() {
        AppDriver app = AppDriver.start();
        String link = "http://127.0.0.1:" + port + "/files/video.mp4";
        // An http link starts no activity here; it shows in a dialog tagged "info" on the current
        // activity instead.
        assertNull(app.view(link));
        Fragment dialog = ((FragmentActivity) app.current.get()).getSupportFragmentManager().findFragmentByTag("info");
        assertEquals("TorrentResourceDialog", dialog.getClass().getSimpleName());
        assertEquals(link, dialog.requireArguments().getString("url"));
    }

    @Test
    public void theAddLinkSheetPastesALinkAndItsDownloadButtonOpensTheLinkDialog() {
        AppDriver app = AppDriver.start();
        FragmentActivity main = (FragmentActivity) app.current.get();
        String link = "http://127.0.0.1:" + port + "/files/clip.mp4";
        // The link goes on the clipboard first, since the sheet's clipboard button pastes from it.
        main.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", link));
        main.findViewById(R.id.fabAddTask).performClick();
        app.idleForNext();
        // The add-link sheet is a child of the tasks fragment at page 0, found through the pager's
        // "f" plus item id tag.
        Fragment tasks = main.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) main.findViewById(R.id.viewPager2)).getAdapter().getItemId(0));
        View sheet = ((DialogFragment) tasks.getChildFragmentManager().findFragmentByTag("input")).requireView();
        sheet.findViewById(R.id.ibClipboard).performClick();
        assertEquals(link, ((TextView) sheet.findViewById(R.id.editDownload)).getText().toString());
        // The download button opens the link dialog in the same child fragment manager that holds
        // the sheet.
        sheet.findViewById(R.id.btnDownload).performClick();
        app.idleForNext();
        Fragment dialog = tasks.getChildFragmentManager().findFragmentByTag("info");
        assertEquals("TorrentResourceDialog", dialog.getClass().getSimpleName());
        assertEquals(link, dialog.requireArguments().getString("url"));
    }

    @Test
    public void anArticlePublishesFromTheStart() throws Exception {
        // Registers a fresh user, made unique by nanoTime, and blocks until it finishes, so the
        // app starts signed in; the lambda forwards runBlocking's scope and continuation to
        // invoke.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> new RegisterCoroutine("starter" + System.nanoTime(), "pw", new LinkViewModel()).invoke(scope, next));
        AppDriver app = AppDriver.start();
        FragmentActivity main = (FragmentActivity) app.current.get();
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // Page 2 is the articles tab, as TABS lists.
        pager.setCurrentItem(2);
        app.idleForNext();
        ArticlesFragment articles = (ArticlesFragment) main.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(2));
        articles.getBinding().fabRelease.performClick();
        // After idling, the publish screen the button started is the current activity.
        app.go(app.idleForNext());
        ArticlePublishActivity publish = (ArticlePublishActivity) app.current.get();
        // ArticlePublishTest's helper chooses a section before the title is set and the article is
        // submitted.
        ArticlePublishTest.pickSection(publish);
        publish.getBinding().etTitle.setText("from the start");
        publish.getBinding().fabAdd.performClick();
        // Polls up to 200 rounds of 50 ms, about ten seconds, until the view model posts a publish
        // result.
        for (int i = 0; i < 200 && publish.articlePublishViewModel.publishResult.getValue() == null; i++) {
            Thread.sleep(50);
            app.idleForNext();
        }
        // The result's message is the assertion message, so a failed publish shows why.
        assertTrue(publish.articlePublishViewModel.publishResult.getValue().message, publish.articlePublishViewModel.publishResult.getValue().success);
    }

    @Test
    public void linkOfAnUnknownSchemeIsRefused() {
        AppDriver app = AppDriver.start();
        // "foo" is neither a magnet nor an http scheme, so nothing starts, the un_support_url
        // toast shows, and no "info" dialog opens.
        assertNull(app.view("foo://bar/file.bin"));
        assertEquals(app.current.get().getString(R.string.un_support_url), ShadowToast.getTextOfLatestToast());
        assertNull(((FragmentActivity) app.current.get()).getSupportFragmentManager().findFragmentByTag("info"));
    }

    @Test
    public void torr64LinkWithABrokenPayloadIsRefused() {
        AppDriver app = AppDriver.start();
        // A torr64 link whose payload cannot be read is refused with the same toast as an unknown
        // scheme.
        assertNull(app.view("torr64://abcde"));
        assertEquals(app.current.get().getString(R.string.un_support_url), ShadowToast.getTextOfLatestToast());
    }
}
