/*
 * Fills Robolectric's external storage with files of several kinds in nested folders and checks
 * that LocalVideoViewModel.scanVideos reports only the videos.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.CachedFile;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoViewModelTest {
    /**
     * Writes three bytes at a path under storage, creating its folders first.
     */
    private static void put(File storage, String path) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
    }

    @Test
    public void scanListsTheVideosOnTheStorageAndNotOtherFiles() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        put(storage, "Movies/holiday.mp4");
        // An upper-case extension in a nested subfolder must still be found.
        put(storage, "Download/show/episode.MKV");
        put(storage, "Download/notes.txt");
        put(storage, "Pictures/cover.jpg");
        put(storage, "Music/song.mp3");

        LocalVideoViewModel viewModel = new LocalVideoViewModel();
        viewModel.scanVideos();
        // The scan posts its result asynchronously, so this polls up to 500 times every 10 ms
        // (about 5 s), idling the main looper so that a posted value reaches getVideos.
        for (int i = 0; i < 500 && viewModel.getVideos().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<CachedFile> videos = viewModel.getVideos().getValue();
        assertNotNull(videos);
        // Names are compared as a set, since the scan's order is not asserted.
        Set<String> names = videos.stream().map(video -> video.file.getName()).collect(Collectors.toSet());
        assertEquals(Set.of("holiday.mp4", "episode.MKV"), names);
    }
}
