/*
 * Turns raw long values into display text: epoch milliseconds into date-time strings, byte counts
 * into B/KB/MB/GB, and millisecond durations into clock-style text. The methods hold no state and
 * do not call each other. Each date call builds its own SimpleDateFormat instead of sharing one.
 */
package app.ui.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {
    
    @SuppressLint(value = {"SimpleDateFormat"})
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String formatDateMinutes(long time) {
        // The formatter uses the device's default locale and time zone, so the same time value can
        // print differently on different devices.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
    
    @SuppressLint(value = {"SimpleDateFormat"})
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String formatDateSeconds(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String formatFileSize(long size) {
        java.lang.String result;
        // The thresholds are 1024³ and 1024², so units are binary; for example, 1572864 bytes
        // gives 1.5 MB and 157286400 gives "150 MB".
        if (size >= 1073741824L) {
            // String.format without a Locale uses the default locale, so the decimal separator may
            // be a comma.
            result = java.lang.String.format("%.2f GB", (float) size / 1073741824L);
        } else if (size >= 1048576L) {
            float megabytes = (float) size / 1048576L;
            // values above 100 are shown without decimals
            if (megabytes > 100.0F) {
                result = java.lang.String.format("%.0f MB", megabytes);
            } else {
                result = java.lang.String.format("%.1f MB", megabytes);
            }
        } else if (size >= 1024L) {
            float kilobytes = size / 1024.0F;
            if (kilobytes > 100.0F) {
                result = java.lang.String.format("%.0f KB", kilobytes);
            } else {
                result = java.lang.String.format("%.1f KB", kilobytes);
            }
        } else {
            // Anything below 1024, including negative sizes, prints as a whole number of bytes.
            result = java.lang.String.format("%d B", size);
        }
        return result;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String formatDuration(long mills) {
        // Integer division drops the sub-second part; 3725000 ms gives 3725 s, which becomes
        // "1:02:05", while 65000 ms gives "01:05".
        long totalSeconds = mills / 1000;
        long sixty = 60;
        long seconds = totalSeconds % sixty;
        long minutes = totalSeconds / sixty % sixty;
        // Hours are not wrapped at 24, so 100 hours prints as "100:00:00".
        long hours = totalSeconds / 3600;
        java.lang.String result;
        if (hours > 0L) {
            result = java.lang.String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            result = java.lang.String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
        return result;
    }
}
