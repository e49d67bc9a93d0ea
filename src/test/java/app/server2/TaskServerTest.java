package app.server2;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.drake.net.NetConfig;
import com.jason.downloader.service.TaskService;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.download.TaskDownloader;
import app.torrent2.LinkSource;
import app.torrent2.TaskManager;
import torrent.TorrentStatus;

/**
 * The LAN API on port 22022 (TaskServer) for a link task served by a local HTTP server: the task
 * list and one task's info, its file through /file, pause, resume and remove through /control, and
 * the requests without a taskId; and the download service, which starts that API, brings the stored tasks back and shows
 * their speeds in its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LinkSource source;
    /**
     * Two MiB of zeros, which serveSlowly sends in 64 KiB slices with a 40 ms pause after each: 32
     * slices take about 1.3 s, long enough to see DOWNLOADING and pause.
     */
    private final byte[] data = new byte[2 * 1024 * 1024];

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        // The manager is a process-wide singleton, so its download directory is pointed at this
        // test's temporary folder before any task is created.
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads");
        source = new LinkSource();
        source.serveSlowly("/movie.bin", data);
    }

    @After
    public void tearDown() {
        source.stop();
    }

    private String link() {
        return source.link("/movie.bin");
    }


    /**
     * Linear scan of the manager's sorted tasks by key; returns null when no task has that key.
     */
    private static TaskDownloader find(TaskManager manager, String taskKey) {
        for (TaskDownloader item : manager.getSortedTasks()) {
            if (item.taskKey.equals(taskKey)) {
                return item;
            }
        }
        return null;
    }

    /** The status and body of a GET on the LAN API. */
    private static Object[] get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:22022" + path).openConnection();
        int code = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream for statuses of 400 and up, so those bodies
        // are read from the error stream instead.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return new Object[]{code, body};
    }

    private static JSONObject json(String path) throws Exception {
        Object[] answer = get(path);
        // Only HTTP 200 passes here; the API reports a failed lookup or action through the code
        // field of the JSON body.
        assertEquals(200, answer[0]);
        return new JSONObject((String) answer[1]);
    }

    @Test
    public void answersForATaskAndControlsIt() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(link(), "movie.bin");
        manager.addTask(task);
        TaskServer server = new TaskServer();
        server.start();
        try {
            JSONObject list = json("/taskList");
            assertEquals(200, list.getInt("code"));
            JSONArray tasks = list.getJSONArray("taskInfoList");
            boolean listed = false;
            for (int i = 0; i < tasks.length(); i++) {
                listed |= tasks.getJSONObject(i).getString("taskId").equals(task.taskKey);
            }
            assertTrue(listed);

            JSONObject info = json("/taskInfo?taskId=" + task.taskKey);
            assertEquals(200, info.getInt("code"));
            JSONObject taskInfo = info.getJSONObject("taskInfo");
            assertEquals("movie.bin", taskInfo.getString("taskName"));
            assertEquals(link(), taskInfo.getString("taskDownloadURL"));
            assertEquals("movie.bin", taskInfo.getJSONArray("taskDownloadFiles").getJSONObject(0).getString("fileName"));
            // An unknown taskId still gets HTTP 200, with code 0 in the body.
            assertEquals(0, json("/taskInfo?taskId=UNKNOWN").getInt("code"));
            assertEquals(0, json("/control?ac=pause&taskId=UNKNOWN").getInt("code"));
            // Without a taskId: /taskInfo leaves the request to the server's 404, /control refuses it.
            assertEquals(404, get("/taskInfo")[0]);
            assertEquals(400, get("/control?ac=pause")[0]);

            // Pausing is only tried once bytes flow; the slow serving keeps the task in
            // DOWNLOADING for over a second.
            waitFor("DOWNLOADING", () -> task.getStatus() == TorrentStatus.State.DOWNLOADING);
            assertEquals(200, json("/control?ac=pause&taskId=" + task.taskKey).getInt("code"));
            // The state is checked with no wait, so the pause must have taken effect by the time
            // /control answers.
            assertEquals(TorrentStatus.State.PAUSED, task.getStatus());
            assertEquals("PAUSED", json("/taskInfo?taskId=" + task.taskKey).getJSONObject("taskInfo").getString("taskStatus"));
            assertEquals(200, json("/control?ac=resume&taskId=" + task.taskKey).getInt("code"));
            // Right after resume the state only has to differ from PAUSED, since it need not be
            // DOWNLOADING yet.
            assertNotEquals(TorrentStatus.State.PAUSED, task.getStatus());
            waitFor("FINISHED", () -> task.getStatus() == TorrentStatus.State.FINISHED);
            File file = new File(task.getDownloadFile(), "movie.bin");
            assertEquals(data.length, file.length());
            // /file serves a task's own file and no other
            assertEquals(200, get("/file?path=" + URLEncoder.encode(file.getAbsolutePath(), "utf-8"))[0]);
            // A freshly created file in the temporary folder belongs to no task, so the path check
            // answers 403.
            assertEquals(403, get("/file?path=" + URLEncoder.encode(folder.newFile("notes.txt").getAbsolutePath(), "utf-8"))[0]);

            // remove takes the files with it
            assertEquals(200, json("/control?ac=remove&taskId=" + task.taskKey).getInt("code"));
            assertFalse(manager.containsTag(task.taskKey));
            // Deletion may finish after the response, so the test polls for up to 30 s.
            waitFor("files deleted", () -> !file.exists());
            assertEquals(0, json("/taskInfo?taskId=" + task.taskKey).getInt("code"));
        } finally {
            // Stopped in finally so port 22022 is free for the service tests, whose service starts
            // the API on the same port.
            server.stop();
        }
    }

    @Test
    public void serviceRestoresTasksAndServesThem() throws Exception {
        TaskManager manager = TaskManager.instance;
        TaskDownloader task = manager.createTask(link(), "movie.bin");
        manager.insertTask(task);
        // The next start: nothing in memory, the task only in the database.
        manager.tasks.clear();
        // Clearing the flag as well as the list makes the manager look never loaded, so the task
        // can only reappear by being read back from its stored row.
        manager.initialized = false;

        // create() runs onCreate only; the foreground notification has already been posted when it
        // returns.
        ServiceController<TaskService> controller = Robolectric.buildService(TaskService.class).create();
        try {
            Notification notification = Shadows.shadowOf(controller.get()).getLastForegroundNotification();
            assertNotNull(notification);
            waitFor("restored task", () -> manager.containsTag(task.taskKey));
            TaskDownloader restored = find(manager, task.taskKey);
            assertEquals(link(), restored.url);
            assertEquals("movie.bin", restored.taskName);
            // Until the service's API listens, json throws on connecting, so the poll answers
            // false and tries again.
            waitFor("LAN API", () -> {
                try {
                    return json("/taskInfo?taskId=" + task.taskKey).getInt("code") == 200;
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            controller.destroy();
            manager.removeTask(find(manager, task.taskKey), true);
        }
    }

    @Test
    public void serviceNotificationShowsALinkTasksSpeedAsDownload() throws Exception {
        ServiceController<TaskService> controller = Robolectric.buildService(TaskService.class).create();
        TaskManager manager = TaskManager.instance;
        // Eight MiB in 64 KiB slices with 40 ms pauses runs about 5 s, so the notification has
        // time to show a nonzero download speed.
        TaskDownloader task = manager.createTask(source.serveSlowly("/long.bin", new byte[8 * 1024 * 1024]), "long.bin");
        manager.addTask(task);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        try {
            // A link task uploads nothing: "↑ 0 B/s ↓ 1.5 MB/s" while it runs.
            waitFor("the speeds", () -> {
                // Notification updates posted to the main looper only run when it is idled, so
                // each poll idles it first.
                shadowOf(Looper.getMainLooper()).idle();
                Notification shown = shadowOf(notifications).getNotification(controller.get().notificationId);
                CharSequence text = shown == null ? null : shown.extras.getCharSequence(Notification.EXTRA_TEXT);
                // The pattern needs an upload of exactly 0 B/s and a download figure starting with
                // 1 to 9: "↑ 0 B/s ↓ 850 KB/s" passes, "↑ 0 B/s ↓ 0 B/s" keeps waiting.
                return text != null && text.toString().matches("↑ 0 B/s ↓ [1-9].*");
            });
        } finally {
            controller.destroy();
            manager.removeTask(task, true);
        }
    }
}
