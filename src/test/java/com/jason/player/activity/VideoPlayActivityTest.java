/*
 * Opens VideoPlayActivity with a two-item playlist passed through PlayItemsExtras. Playback is
 * driven by Robolectric's shadow media player, which answers for each URL from the MediaInfo
 * registered for its data source. The main looper's clock is advanced so that the first item ends
 * or fails. The shared player holder in AppContext then shows which item is current, and the title
 * view follows it. The holder's playlist outlives the activity, so it is cleared after each test.
 */
package com.jason.player.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mankson.reader.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.core.AppContext;
import app.model.SelectItem;
import app.player.args.PlayItemsExtras;

/**
 * The full-screen player opened with a list (the extras the task list passes) plays the first item
 * and, when it ends, the next one; after an error the overlay's next button plays the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * Nothing listens on this address; the shadow player plays these URLs from the media info
     * registered in open.
     */
    private static final String FIRST = "http://127.0.0.1:22023/first.mp4";
    private static final String SECOND = "http://127.0.0.1:22023/second.mp4";

    @After
    public void clear() {
        AppContext.PlayerHolder.getInstance().clearPlaylist();
    }

    /** Opens the player with the list first.mp4 (playing as the given media), second.mp4 (a minute of video). */
    private static VideoPlayActivity open(ShadowMediaPlayer.MediaInfo first) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), first);
        // 60_000 ms of media with no preparing delay, so the second item prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ArrayList<SelectItem> items = new ArrayList<>();
        items.add(new SelectItem("first.mp4", FIRST));
        items.add(new SelectItem("second.mp4", SECOND));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        // Start index 0 selects the first item.
        new PlayItemsExtras(items, 0, null).invoke(intent);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTheListAndMovesToTheNextItem() {
        VideoPlayActivity activity = open(new ShadowMediaPlayer.MediaInfo(60_000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AppContext player = AppContext.PlayerHolder.getInstance();
        assertEquals(0, player.index);
        assertEquals("first.mp4", activity.titleView.getText().toString());
        assertEquals(3, activity.getVideoView().getCurrentPlayState());

        // The first item plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Sixty-one seconds run one second past the first item's 60-second length, so its
        // completion has fired and the player has moved to index 1.
        assertEquals(1, player.index);
        assertEquals("second.mp4", activity.titleView.getText().toString());
        assertEquals(3, activity.getVideoView().getCurrentPlayState());
    }

    @Test
    public void theErrorOverlaysNextButtonPlaysTheNextItem() {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(60_000, 0);
        // The shadow player raises an error 500 ms into the first item, with what 1 and extra 0.
        broken.scheduleErrorAtOffset(500, 1, 0);
        VideoPlayActivity activity = open(broken);
        // One second of looper time passes the 500 ms offset, so the error has been reported and
        // the overlay is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-1, activity.getVideoView().getCurrentPlayState());
        View next = activity.findViewById(R.id.btnNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The looper is idled once after the click so the second item can prepare.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppContext.PlayerHolder.getInstance().index);
        assertEquals("second.mp4", activity.titleView.getText().toString());
        assertEquals(3, activity.getVideoView().getCurrentPlayState());
    }
}
