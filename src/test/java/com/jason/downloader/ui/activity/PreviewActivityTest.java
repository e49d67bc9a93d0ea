/*
 * A LinkSource created for each test instance serves 1 MiB of seeded random bytes slowly at
 * /clip.mp4, and its link goes to PreviewActivity in the "previewURL" extra. ShadowMediaPlayer is
 * told that every source lasts 60 s, so playback can prepare without real media. The test waits
 * until the shared player's playlist gets an entry, then fetches a byte range from that entry's
 * path over HTTP. tearDown stops the source and clears the playlist, because the holder is a
 * singleton that would carry items into the next test.
 */
package com.jason.downloader.ui.activity;

import static app.torrent2.LinkSource.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.core.AppContext;
import app.model.SelectItem;
import app.torrent2.LinkSource;

/**
 * A link's preview: the player is handed the engine's address of the file while it downloads and
 * starts, and the address serves the file's bytes, the part a Range asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final LinkSource source;

    public PreviewActivityTest() throws Exception {
        source = new LinkSource();
    }

    @After
    public void tearDown() {
        source.stop();
        AppContext.PlayerHolder.getInstance().clearPlaylist();
    }

    @Test
    public void aLinkPlaysFromTheEnginesAddressOfWhatHasArrived() throws Exception {
        // Seeding Random with 7 gives the same bytes on every run.
        byte[] data = new byte[1024 * 1024];
        new Random(7).nextBytes(data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("previewURL", source.serveSlowly("/clip.mp4", data))
                .putExtra("previewName", "clip.mp4");
        // MediaInfo(60_000, 0) means a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(any -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        try {
            AppContext player = AppContext.PlayerHolder.getInstance();
            waitFor("the engine's address", () -> {
                shadowOf(Looper.getMainLooper()).idle();
                return !player.playList.isEmpty();
            });
            SelectItem item = player.playList.get(player.index);
            assertEquals("clip.mp4", item.name);
            assertEquals(3, controller.get().getVideoView().getCurrentPlayState());

            HttpURLConnection part = (HttpURLConnection) new URL(item.path).openConnection();
            // Range bytes=1000-1999 is inclusive at both ends, so it covers 1000 bytes, matching
            // copyOfRange(data, 1000, 2000) with its exclusive end; a server that honours the
            // range answers 206 Partial Content.
            part.setRequestProperty("Range", "bytes=1000-1999");
            try (InputStream in = part.getInputStream()) {
                assertEquals(206, part.getResponseCode());
                assertArrayEquals(Arrays.copyOfRange(data, 1000, 2000), in.readAllBytes());
            }
        } finally {
            // Destroying in finally releases the activity even when an assertion fails.
            controller.destroy();
        }
    }
}
