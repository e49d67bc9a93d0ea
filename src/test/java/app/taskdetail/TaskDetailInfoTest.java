/*
 * Runs TaskDetailInfoFragment inside a themed Robolectric FragmentActivity for a given taskId and
 * reads back its rows as "title: subtitle" strings. The link task is served in one piece from a
 * LinkSource and added to the shared TaskManager, whose download directory setUp points at a
 * temporary folder. The test waits for FINISHED so that downloaded and total size agree before the
 * rows are read.
 */
package app.taskdetail;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.download.TaskDownloader;
import app.settings.item.ContentItem;
import app.torrent2.LinkSource;
import app.torrent2.TaskManager;
import app.ui.util.FormatUtils;
import torrent.TorrentStatus;

/**
 * The info tab of the task detail screen for the task of its "taskId": a finished link task shows
 * its name, its downloaded and total size, its key and link; an unknown taskId leaves the page
 * empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailInfoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource source;
    private final byte[] data = new byte[300 * 1024];

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        source = new LinkSource();
        source.serve("/show.mkv", data);
    }

    @After
    public void tearDown() {
        source.stop();
    }


    /** The rows the tab shows for taskId (title and subtitle of each). */
    private static List<String> rows(String taskId) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the activity and the fragment's views inflate with the
        // app theme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        TaskDetailInfoFragment fragment = new TaskDetailInfoFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        fragment.setArguments(args);
        // commitNow runs the fragment through view creation synchronously, so its binding and item
        // list are filled when read just after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> rows = new ArrayList<>();
        for (Object item : fragment.getBinding().setView.itemList) {
            // Only ContentItem entries count as rows; any other item in the list is skipped.
            if (item instanceof ContentItem) {
                rows.add(((ContentItem) item).title + ": " + ((ContentItem) item).subtitle);
            }
        }
        controller.destroy();
        return rows;
    }

    @Test
    public void showsTheTaskOfItsTaskId() throws Exception {
        String link = source.link("/show.mkv");
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(link, "show.mkv");
        manager.addTask(task);
        try {
            waitFor("FINISHED", () -> task.getStatus() == TorrentStatus.State.FINISHED);
            // The expected text is built with FormatUtils; once the task has finished, the
            // downloaded and total halves of the file row both equal it.
            String size = FormatUtils.formatFileSize(data.length);
            List<String> rows = rows(task.taskKey);
            assertEquals("名称: show.mkv", rows.get(0));
            assertEquals("文件信息: " + size + " / " + size, rows.get(1));
            assertEquals("任务标识: " + task.taskKey, rows.get(2));
            assertEquals("存储目录: " + task.getDownloadFile().getAbsolutePath(), rows.get(3));
            assertEquals("任务链接: " + link, rows.get(4));

            // A 32-character id that no task has: the tab adds no ContentItem rows.
            assertTrue(rows("0123456789ABCDEF0123456789ABCDEF").isEmpty());
        } finally {
            // The shared manager keeps tasks across tests, so the task and its files are removed
            // even when an assertion fails.
            manager.removeTask(task, true);
        }
    }
}
