/*
 * Checks the delete flow of the tasks tab against a real download from a local LinkSource serving
 * 200 KiB of zeros. The delete entry of the row menu is invoked twice. The first time the sheet is
 * cancelled and the task must stay. The second time the task is removed with its files, and both
 * are polled until gone. TaskManager.instance is shared, so setUp points its download directory at
 * a fresh temporary folder, and tearDown stops the source after each test.
 */
package app.downloader.coroutine;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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

import java.io.File;

import app.download.TaskDownloader;
import app.torrent2.LinkSource;
import app.torrent2.TaskManager;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;

/**
 * The tasks tab's row menu, "删除任务": its sheet's Cancel closes it and keeps the task, and
 * "删除任务和文件" removes the task and its files.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource source;

    @Before
    public void setUp() throws Exception {
        // Gives the network library the application before any task runs.
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        source = new LinkSource();
        source.serve("/film.bin", new byte[200 * 1024]);
    }

    @After
    public void tearDown() {
        source.stop();
    }

    /** The row menu's "删除任务" entry picked, as the tasks tab shows it; returns the sheet it opens. */
    private static BottomTextDialog openDeleteSheet(TasksFragment tasks, TaskDownloader task) {
        BottomMenuDialog menu = new BottomMenuDialog();
        menu.showNow(tasks.getChildFragmentManager(), "taskMenu");
        new DeleteMenuClick(menu, tasks, task).invoke();
        return (BottomTextDialog) tasks.getChildFragmentManager().findFragmentByTag("delete");
    }

    @Test
    public void deleteSheetCancelsOrRemovesTheTaskWithItsFiles() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before setup so its views inflate with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        TasksFragment tasks = new TasksFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(source.link("/film.bin") + "?menu", "film.bin");
        manager.addTask(task);
        File file = new File(task.getDownloadFile(), "film.bin");
        // Waiting for the file to appear in the task's download folder makes sure the deletion
        // below has a file to remove.
        waitFor("downloaded", file::exists);

        // The negative button is Cancel: the sheet must close and the task must stay registered
        // under its key.
        openDeleteSheet(tasks, task).requireDialog().findViewById(R.id.btnNegative).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(tasks.getChildFragmentManager().findFragmentByTag("delete"));
        assertTrue(manager.containsTag(task.taskKey));

        // The neutral button removes the task together with its files; the removal is polled for
        // rather than checked once.
        openDeleteSheet(tasks, task).requireDialog().findViewById(R.id.btnNeutral).performClick();
        waitFor("task and files removed", () -> !manager.containsTag(task.taskKey) && !file.exists());
        // Destroying the activity ends the tasks fragment along with it.
        controller.destroy();
    }
}
