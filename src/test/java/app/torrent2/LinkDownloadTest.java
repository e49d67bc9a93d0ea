package app.torrent2;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.drake.net.NetConfig;
import com.jason.libtorrent.room.data.HistoryEntity;
import com.jason.libtorrent.room.data.TaskEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import app.data.AppHolder;
import app.download.TaskDownloader;
import torrent.TorrentStatus;

/**
 * Link downloads through TaskManager and TaskDownloader, served by a local HTTP server: the task
 * finishes with the served bytes on disk, its row and its history entry are stored, it pauses,
 * resumes from the bytes it had and is removed with its files, and it comes back from the database after a restart with its
 * size; pause all and resume all leave a task finished in this run finished.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource server;
    private final byte[] small = new byte[200 * 1024];
    private final byte[] large = new byte[3 * 1024 * 1024];

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        new Random(1).nextBytes(small);
        new Random(2).nextBytes(large);
        server = new LinkSource();
        server.serve("/small.bin", small);
        server.serveSlowly("/large.bin", large);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url(String path) {
        return server.link(path);
    }


    private static TaskEntity row(String taskKey) {
        for (TaskEntity entity : AppHolder.Companion.getInstance().taskDao().getTasks()) {
            if (entity.getTaskTag().equals(taskKey)) {
                return entity;
            }
        }
        return null;
    }

    @Test
    public void linkTaskFinishesWithItsBytesAndIsStoredAndRestored() throws Exception {
        String link = url("/small.bin");
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(link, "small.bin");
        manager.addTask(task);

        waitFor("FINISHED", () -> task.getStatus() == TorrentStatus.State.FINISHED);
        assertArrayEquals(small, Files.readAllBytes(new File(task.getDownloadFile(), "small.bin").toPath()));
        assertTrue(manager.containsTag(task.taskKey));
        TaskEntity entity = row(task.taskKey);
        assertEquals(link, entity.getTaskUrl());
        assertEquals("small.bin", entity.getTaskName());
        boolean inHistory = false;
        for (HistoryEntity history : AppHolder.Companion.getInstance().historyDao().get()) {
            inHistory |= history.getUrl().equals(link) && history.getName().equals("small.bin");
        }
        assertTrue(inHistory);
        // The task's listener stores the finish.
        waitFor("finished row", () -> AppHolder.Companion.getInstance().taskDao().isFinished(task.taskKey));

        // A new manager (the next start) reads the task back from the database, finished.
        TaskManager restarted = new TaskManager();
        restarted.downloadDirectory = manager.downloadDirectory;
        restarted.loadTasks(false, null, 0);
        TaskDownloader restored = null;
        for (TaskDownloader item : restarted.tasks) {
            if (item.taskKey.equals(task.taskKey)) {
                restored = item;
            }
        }
        assertEquals(link, restored.url);
        assertEquals("small.bin", restored.taskName);
        assertEquals(TorrentStatus.State.FINISHED, restored.getStatus());
        assertEquals(100.0f, restored.getProgress(), 0.0f);
        // It finished within the listener's first poll, and still has its size.
        assertEquals(small.length, restored.getDownloadedBytes());
        assertEquals(small.length, restored.getTotalSize());
    }

    @Test
    public void pauseResumeAndRemoveWithFiles() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(url("/large.bin"), "large.bin");
        manager.addTask(task);
        File folder = task.getDownloadFile();
        waitFor("bytes on disk", () -> new File(folder, "large.bin").length() > 0);

        task.stop();
        assertEquals(TorrentStatus.State.PAUSED, task.getStatus());
        long had = new File(folder, "large.bin").length();
        task.start2();
        assertNotEquals(TorrentStatus.State.PAUSED, task.getStatus());
        waitFor("FINISHED", () -> task.getStatus() == TorrentStatus.State.FINISHED);
        // The resumed task asked only for the bytes past those it had.
        assertEquals("bytes=" + had + "-", server.lastRange);
        assertArrayEquals(large, Files.readAllBytes(new File(folder, "large.bin").toPath()));

        manager.removeTask(task, true);
        assertFalse(manager.containsTask(task));
        assertEquals(null, row(task.taskKey));
        waitFor("files deleted", () -> !folder.exists());
    }

    @Test
    public void pauseAllAndResumeAllLeaveATaskFinishedInThisRunFinished() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader done = manager.createTask(url("/small.bin") + "?all", "small.bin");
        TaskDownloader running = manager.createTask(url("/large.bin") + "?all", "large.bin");
        manager.addTask(done);
        manager.addTask(running);
        waitFor("one FINISHED, one DOWNLOADING", () -> done.getStatus() == TorrentStatus.State.FINISHED
                && running.getStatus() == TorrentStatus.State.DOWNLOADING);
        long engineTask = done.xlTask.taskId;

        // What the tasks menu's pause all and resume all run.
        manager.pauseAll();
        assertEquals(TorrentStatus.State.FINISHED, done.getStatus());
        assertEquals(100.0f, done.getProgress(), 0.0f);
        assertEquals(TorrentStatus.State.PAUSED, running.getStatus());
        manager.startAll();
        assertEquals(TorrentStatus.State.FINISHED, done.getStatus());
        // Not handed to the engine again, so not fetched again.
        assertEquals(engineTask, done.xlTask.taskId);
        assertNotEquals(TorrentStatus.State.PAUSED, running.getStatus());

        manager.removeTask(done, true);
        manager.removeTask(running, true);
    }
}
