/*
 * Checks that the snapshot coroutine fills a NavigationViewModel with one item per image under
 * fileShot/<hash>, served by an AppServer on a free port over a temporary folder. setUp writes two
 * blank JPEGs of known sizes, starts the server and points the app.server property at it, and
 * tearDown puts the earlier value back. load runs the coroutine to completion and returns the
 * model's list.
 */
package app.taskdetail;

import static org.junit.Assert.assertEquals;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.viewmodel.NavigationViewModel;
import app.viewmodel.SnapshotsLoadCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The snapshot tab's list of a torrent comes from the snapshot service (/fileShot, here the
 * server stand-in): each image with its name, address and width and height; a hash without
 * snapshots gives an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotsLoadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String HASH = "0123456789ABCDEF0123456789ABCDEF01234567";
    private String previous;

    @Before
    public void setUp() throws Exception {
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        File shots = new File(folder.getRoot(), "fileShot/" + HASH);
        shots.mkdirs();
        // The two images differ in size, 64×36 and 40×30, so width and height can be told apart
        // for each item.
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(shots, "1.jpg"));
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(shots, "2.jpg"));
        previous = System.getProperty("app.server");
        // Port 0 lets the server pick a free port, and the port start returns goes into the URL.
        System.setProperty("app.server", "http://127.0.0.1:" + server.AppServer.start(0, folder.getRoot()));
    }

    @After
    public void tearDown() {
        // A property that was unset before is cleared rather than set, so later tests do not
        // inherit this server's address.
        if (previous == null) {
            System.clearProperty("app.server");
        } else {
            System.setProperty("app.server", previous);
        }
    }

    private static List<NavigationViewModel.NavigationItem> load(String hash) throws Exception {
        NavigationViewModel model = new NavigationViewModel(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> SnapshotsLoadCoroutineKt.SnapshotsLoadCoroutine(scope, hash, model, completion));
        // runBlocking returns once the coroutine ends; idling the main looper then delivers
        // whatever it posted there before navigations is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return model.navigations.getValue();
    }

    @Test
    public void snapshotsOfATorrentComeFromTheSnapshotService() throws Exception {
        List<NavigationViewModel.NavigationItem> items = load(HASH);
        assertEquals(2, items.size());
        assertEquals("1.jpg", items.get(0).name);
        assertTrue(items.get(0).url.endsWith("/fileShot/" + HASH + "/1.jpg"));
        // size is a pair of width first, height second.
        assertEquals(64, (int) items.get(0).size.getFirst());
        assertEquals(36, (int) items.get(0).size.getSecond());
        assertEquals(40, (int) items.get(1).size.getFirst());

        // A hash with no folder on the server gives an empty list rather than an error.
        assertTrue(load("FEDCBA9876543210FEDCBA9876543210FEDCBA98").isEmpty());
    }
}
