/*
 * Plays one short 60 ms pulse on the device's default vibrator, choosing the vibration API by
 * platform level.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresPermission

class VibrationHelper(
    val context: Context
) {
    /**
     * Resolved on the first vibrate call; from S it comes from VibratorManager's default vibrator.
     */
    private val vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    @RequiresPermission(android.Manifest.permission.VIBRATE)
    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Amplitude 255 is the strongest one-shot level.
            vibrator.vibrate(
                VibrationEffect.createOneShot(60L, 255)
            )
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(
                kotlin.LongArray(2) { i ->
                    when (i) {
                        0 -> 0L
                        1 -> 60L
                        else -> 0L
                    }
                }, -1
            )
        }
    }
}
