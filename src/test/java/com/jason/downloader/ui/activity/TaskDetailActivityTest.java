/*
 * setUp gives Net its application, points the shared TaskManager at a fresh temporary downloads
 * folder, and starts a LinkSource that serves 2 MiB slowly at /film.bin; tearDown stops it. Tasks
 * are made with createTask and addTask on that singleton, and open() builds TaskDetailActivity
 * with a task's taskKey as the "taskId" extra. Downloads progress off the test thread, so waitFor
 * polls for states such as DOWNLOADING or FINISHED. Polls that depend on UI updates drain the main
 * looper on each try. The tasks a test adds are removed before it ends, so they do not stay in the
 * singleton for later tests.
 */
package com.jason.downloader.ui.activity;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import com.drake.net.NetConfig;
import com.mankson.reader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;


import app.download.TaskDownloader;
import com.jason.downloader.AppStartTest;
import app.torrent2.LinkSource;
import app.torrent2.TaskManager;
import app.ui.adapter.FragmentListAdapter;
import torrent.TorrentStatus;

/**
 * The task detail screen opened for the task of its "taskId" extra: the task's name in the bar,
 * its tabs (each list with a layout manager), and the pause item pausing and resuming it; without a known taskId the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource source;
    /**
     * The served body is 2 MiB; its bytes are never compared.
     */
    private final byte[] data = new byte[2 * 1024 * 1024];

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        // Each test gets its own empty folder, so files left by one test cannot satisfy another
        // test's exists checks.
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        source = new LinkSource();
        source.serveSlowly("/film.bin", data);
    }

    @After
    public void tearDown() {
        source.stop();
    }


    /**
     * A null taskId leaves the extra out entirely; this is how the missing-id case is built.
     */
    private static ActivityController<TaskDetailActivity> open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class);
        if (taskId != null) {
            intent.putExtra("taskId", taskId);
        }
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup();
    }

    @Test
    public void showsTheTaskAndPausesAndResumesIt() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(source.link("/film.bin"), "film.bin");
        manager.addTask(task);
        ActivityController<TaskDetailActivity> controller = open(task.taskKey);
        try {
            TaskDetailActivity activity = controller.get();
            assertFalse(activity.isFinishing());
            assertEquals("film.bin", String.valueOf(activity.getBinding().toolbar.getTitle()));
            FragmentListAdapter adapter = (FragmentListAdapter) activity.getBinding().viewPager.getAdapter();
            // The pager and the tab strip must agree on eight pages, and the loop below walks the
            // same eight.
            assertEquals(8, adapter.getItemCount());
            assertEquals(8, activity.getBinding().tabLayout.getTabCount());

            // Pause is pressed only once the task is DOWNLOADING, so the PAUSED check sees a real
            // change of state.
            waitFor("DOWNLOADING", () -> task.getStatus() == TorrentStatus.State.DOWNLOADING);
            MenuItem pause = activity.getBinding().toolbar.getMenu().findItem(R.id.pause);
            activity.onMenuItemClick(pause);
            // The pause is expected to take effect at once, with no wait.
            assertEquals(TorrentStatus.State.PAUSED, task.getStatus());
            // The status poll turns the item into "start".
            waitFor("start item", () -> {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return activity.getString(R.string.start_task).contentEquals(pause.getTitle());
            });
            activity.onMenuItemClick(pause);
            // After the second click the task only has to be out of PAUSED; no particular state is
            // waited for.
            assertNotEquals(TorrentStatus.State.PAUSED, task.getStatus());
            for (int tab = 0; tab < 8; tab++) {
                // Passing false switches page without animation, and idling lets the pager create
                // that page's fragment.
                activity.getBinding().viewPager.setCurrentItem(tab, false);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // Each page's fragment is found by "f" followed by the adapter's item id, the tag
                // form FragmentStateAdapter uses.
                AppStartTest.assertListsCanShowRows(activity.getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(tab)).requireView());
            }
        } finally {
            // Cleanup runs even on failure, so the task does not stay in the shared TaskManager.
            controller.destroy();
            manager.removeTask(task, true);
        }
    }

    @Test
    public void removesTheTaskWithOrWithoutItsFiles() throws Exception {
        TaskManager manager = TaskManager.instance;
        String link = source.link("/film.bin");
        // The two links differ only in their query string.
        TaskDownloader kept = manager.createTask(link + "?kept", "kept.bin");
        TaskDownloader gone = manager.createTask(link + "?gone", "gone.bin");
        manager.addTask(kept);
        manager.addTask(gone);
        // Both downloads must finish first, so the files are complete on disk before their
        // presence is checked after removal.
        waitFor("FINISHED", () -> kept.getStatus() == TorrentStatus.State.FINISHED && gone.getStatus() == TorrentStatus.State.FINISHED);
        // Each file lies under its task's download location, named as it was given to createTask.
        java.io.File keptFile = new java.io.File(kept.getDownloadFile(), "kept.bin");
        java.io.File goneFile = new java.io.File(gone.getDownloadFile(), "gone.bin");

        TaskDetailActivity first = open(kept.taskKey).get();
        // After this action the task is gone from the manager, its file is still on disk and the
        // screen is expected to finish.
        new app.ui.handlers.TaskDeleteAction(kept, first).invoke();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.containsTag(kept.taskKey));
        assertTrue(keptFile.exists());
        assertTrue(first.isFinishing());

        TaskDetailActivity second = open(gone.taskKey).get();
        // This action also deletes the file, but not before returning, so the file's absence is
        // waited for rather than asserted at once.
        new app.ui.handlers.DeleteTaskAction(gone, second).invoke();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.containsTag(gone.taskKey));
        waitFor("files deleted", () -> !goneFile.exists());
        assertTrue(second.isFinishing());
    }

    @Test
    public void closesWithoutAKnownTask() {
        assertTrue(open(null).get().isFinishing());
        // A taskId with no matching task must close the screen just as a missing extra does.
        assertTrue(open("0123456789ABCDEF0123456789ABCDEF").get().isFinishing());
    }
}
