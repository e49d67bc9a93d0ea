/*
 * Checks ClickThrottle.throttleClick with a 1500 ms interval on a bare View, using Robolectric's
 * clock, which SystemClock.sleep advances without real waiting.
 */
package app.matrix;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The like, send and task buttons run their action once however fast they are tapped. */
@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void tapsWithinTheIntervalAreDropped() {
        View button = new View(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        ClickThrottle.throttleClick(1500L, button, view -> {
            runs[0]++;
            return Unit.INSTANCE;
        });

        button.performClick();
        button.performClick();
        // At 1499 ms the third tap is still inside the interval, and one more millisecond lets a
        // tap at exactly 1500 ms run again.
        SystemClock.sleep(1499);
        button.performClick();
        assertEquals(1, runs[0]);

        SystemClock.sleep(1);
        button.performClick();
        assertEquals(2, runs[0]);
    }
}
