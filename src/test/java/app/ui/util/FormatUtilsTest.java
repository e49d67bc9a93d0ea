/*
 * Pins the default locale, then checks how FormatUtils.formatFileSize picks a binary unit and a
 * number of decimals, and how formatDuration splits milliseconds into clock fields.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** The sizes that the task list, the parse screen and the move dialog show come from formatFileSize. */
public class FormatUtilsTest {

    @BeforeClass
    public static void pinLocale() {
        // The decimal separator follows the default locale, so without this "1.0 KB" could come
        // out with a comma.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void fileSizeTakesTheLargestBinaryUnit() {
        assertEquals("1023 B", FormatUtils.formatFileSize(1023));
        assertEquals("1.0 KB", FormatUtils.formatFileSize(1024));
        assertEquals("1.0 MB", FormatUtils.formatFileSize(1048576));
        // 1610612736 is 1.5 × 1024³, and gigabytes get two decimals where kilobytes and megabytes
        // get one.
        assertEquals("1.50 GB", FormatUtils.formatFileSize(1610612736L));
    }

    @Test
    public void fileSizeDropsDecimalsAboveOneHundredUnits() {
        assertEquals("100.0 KB", FormatUtils.formatFileSize(102400));
        // 103424 is 101 × 1024, just past 100 units, so the decimal goes, while 102400 (exactly
        // 100 × 1024) keeps it.
        assertEquals("101 KB", FormatUtils.formatFileSize(103424));
        assertEquals("150 MB", FormatUtils.formatFileSize(157286400));
    }

    @Test
    public void durationShowsHoursOnlyWhenThereAreAny() {
        // 65999 ms is cut down to 65 s, not rounded up to 66.
        assertEquals("01:05", FormatUtils.formatDuration(65999));
        assertEquals("1:02:05", FormatUtils.formatDuration(3725000));
    }
}
