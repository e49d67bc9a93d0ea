/*
 * Shows VideoPlayDialog in a plain activity and checks the shared player in
 * AppContext.PlayerHolder. While the dialog is shown, the playlist holds one entry and the
 * subtitle is the file's name. Once the dialog ends, the playlist is empty or the listener counts
 * are back where they were. Each test gives ShadowMediaPlayer a media info provider so that
 * preparing any file succeeds. The holder's instance outlives each dialog, so every test clears
 * the player at its end and the next test starts with an empty playlist.
 */
package app.player2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppContext;
import com.mankson.reader.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDialogTest {
    @Test
    public void playsTheFileItIsGiven() throws Exception {
        // MediaInfo(60_000, 0) gives every data source a 60 000 ms duration and no preparation
        // delay.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        // A temp file gets random digits between its prefix and suffix, so the subtitle is
        // compared against file.getName().
        File file = File.createTempFile("holiday", ".mp4");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoPlayDialog dialog = new VideoPlayDialog();
        VideoPlayDialog.setFileArgument(dialog, file);
        dialog.showNow(activity.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        AppContext player = AppContext.PlayerHolder.getInstance();
        assertEquals(1, player.playList.size());
        assertEquals(file.getName(), ((TextView) dialog.getDialog().findViewById(R.id.tvSubtitle)).getText().toString());
        // exitPlayer must empty the shared playlist.
        dialog.exitPlayer();
        assertEquals(0, player.playList.size());
    }

    @Test
    public void theCloseButtonEndsThePlayerSoTheNextFilePlaysAlone() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoPlayDialog first = new VideoPlayDialog();
        VideoPlayDialog.setFileArgument(first, File.createTempFile("first", ".mp4"));
        first.showNow(activity.getSupportFragmentManager(), "video");
        first.getDialog().findViewById(R.id.ibClose).performClick();
        // the close button spins for 300 ms before it acts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File file = File.createTempFile("second", ".mp4");
        VideoPlayDialog second = new VideoPlayDialog();
        VideoPlayDialog.setFileArgument(second, file);
        second.showNow(activity.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry shows the first file was removed and not queued ahead of the second.
        assertEquals(1, AppContext.PlayerHolder.getInstance().playList.size());
        assertEquals(file.getName(), ((TextView) second.getDialog().findViewById(R.id.tvSubtitle)).getText().toString());
        second.exitPlayer();
    }

    @Test
    public void aDialogDismissedWithoutItsCloseButtonLeavesNoListenerBehind() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        AppContext player = AppContext.PlayerHolder.getInstance();
        // Both listener lists are counted before the dialog is shown, so the test can check that
        // dismissal removed whatever the dialog registered.
        int before = player.settingsListeners.size() + player.exitListeners.size();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoPlayDialog dialog = new VideoPlayDialog();
        VideoPlayDialog.setFileArgument(dialog, File.createTempFile("gone", ".mp4"));
        dialog.showNow(activity.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
        // dismissNow leaves the close button unpressed, so only the dialog's own dismissal path
        // can remove its listeners.
        dialog.dismissNow();
        assertEquals(before, player.settingsListeners.size() + player.exitListeners.size());
        // The playlist the dialog filled is cleared here because exitPlayer was not called.
        player.clearPlaylist();
    }
}
