/*
 * Downloads a 100 KB file from a local LinkSource through TaskManager, waits for it to finish,
 * then launches four observer coroutines against one DownloadStateViewModel and checks what each
 * posts. The observers start only after the task is FINISHED, so the values they post reflect its
 * final state. From Java, each one is launched as a suspend function that takes the scope and a
 * continuation, inside a scope owned by the test that the finally block cancels before the task is
 * removed.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.drake.net.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.download.TaskDownloader;
import app.torrent2.LinkSource;
import app.torrent2.TaskManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import torrent.TorrentFile;
import torrent.TorrentStatus;

/**
 * What the task detail tabs observe for a finished link task, as the tabs' observers post it to
 * DownloadStateViewModel: the state (the pause item), the files with size and progress (files tab),
 * an empty tracker list where the trackers tab looks (subtitles) and no peers.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailObserversTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource source;
    /**
     * 100 KB of zeros, whose length is what the files tab must report as the size.
     */
    private final byte[] data = new byte[100 * 1024];

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        // Downloads land in a temporary folder that the rule deletes after the test.
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        source = new LinkSource();
        source.serve("/song.mp3", data);
    }

    @After
    public void tearDown() {
        source.stop();
    }

    /**
     * Polls every 50 ms for up to 30 s, idling the main looper each time so that values posted to
     * LiveData arrive; on timeout it fails, naming what it waited for.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void tabsGetTheTaskOfTheirTaskId() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(source.link("/song.mp3"), "song.mp3");
        manager.addTask(task);
        // A scope of its own lets the observers, which keep running, be cancelled in finally.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        try {
            waitFor("FINISHED", () -> task.getStatus() == TorrentStatus.State.FINISHED);
            DownloadStateViewModel model = new DownloadStateViewModel();
            String id = task.taskKey;
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new TaskStatusObserveCoroutine(id, model).run(s, c));
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new TaskFilesObserveCoroutine(id, model).observe(s, c));
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new TaskTrackersObserveCoroutine(id, model).run(s, c));
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new TaskDetailPeersObserver(id, model).run(s, c));
            // Waits for the four fields the observers post to; tags is not among them.
            waitFor("posts", () -> model.playState.getValue() != null && model.downloads.getValue() != null
                    && model.subtitles.getValue() != null && model.chapters.getValue() != null);

            // The status observer posts to playState.
            assertEquals(TorrentStatus.State.FINISHED, model.playState.getValue());
            List<TorrentFile> files = model.downloads.getValue();
            assertEquals(1, files.size());
            assertEquals("song.mp3", files.get(0).file.getName());
            assertEquals(data.length, files.get(0).fileSize);
            // The files observer puts the file's progress in priority, which is 100 for a finished
            // download.
            assertEquals(100.0f, files.get(0).priority, 0.0f);
            // The tracker list arrives empty, posted to subtitles.
            assertTrue(model.subtitles.getValue().isEmpty());
            assertNull(model.tags.getValue());
            // A link task has no peers, posted as an empty chapters list.
            assertTrue(model.chapters.getValue().isEmpty());
        } finally {
            // Cancels the observers first; TaskManager.instance is shared, so without removeTask
            // the task would stay in it for later tests.
            CoroutineScopeKt.cancel(scope, null);
            manager.removeTask(task, true);
        }
    }
}
