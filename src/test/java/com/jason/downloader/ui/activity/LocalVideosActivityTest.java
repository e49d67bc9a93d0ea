/*
 * Grants the all-files access app-op and writes four small files under Robolectric's external
 * storage, then opens LocalVideosActivity and polls until its adapter fills. Only the .mp4 and the
 * upper-case .MKV are expected back, so the scan must match extensions regardless of case and
 * leave out the .txt and .jpg files. The last check expects the state layout to use the
 * RecyclerView as its content once data is in.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import app.model.CachedFile;

@RunWith(RobolectricTestRunner.class)
public class LocalVideosActivityTest {
    /**
     * Parent folders are made first because Files.write does not create them; three bytes make the
     * file non-empty.
     */
    private static void put(File storage, String path) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
    }

    @Test
    public void listsTheVideosOnTheStorageAndNotOtherFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The scan is expected to need all-files access, so the op is set to allowed for this uid
        // and package before the activity opens.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File storage = Environment.getExternalStorageDirectory();
        put(storage, "Movies/holiday.mp4");
        put(storage, "Download/show/episode.MKV");
        put(storage, "Download/notes.txt");
        put(storage, "Pictures/cover.jpg");

        LocalVideosActivity activity = Robolectric.buildActivity(LocalVideosActivity.class).setup().get();
        // Loading happens off the main thread: the loop runs up to 500 rounds of 10 ms (about 5
        // s), draining the main looper each time so posted results reach the adapter, and stops as
        // soon as any item arrives.
        for (int i = 0; i < 500 && activity.videosAdapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Set<String> names = ((java.util.List<?>) activity.videosAdapter.getData()).stream()
                .map(video -> ((CachedFile) video).file.getName()).collect(Collectors.toSet());
        assertEquals(Set.of("holiday.mp4", "episode.MKV"), names);
        assertEquals(activity.getBinding().recyclerView, activity.getBinding().stateLayout.contentView);
    }
}
