/*
 * Downloads a release APK described by a VersionInfo and opens the installer, and wraps that work
 * as a suspend function object for the update button. The file goes to the "APK" directory, named
 * by version code, while ProgressTicker listens to progress. When the download finishes, it calls
 * installApk on the main thread and rebinds btnUpdate to an ActivityClickListener that holds the
 * file.
 */
package app.dialog

import app.ui.handlers.ActivityClickListener
import com.drake.net.Get
import app.share.FileIntentKt
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.model.VersionInfo
import app.matrix.ClickThrottle

suspend fun NewVersionDialog.downloadAndInstall(versionInfo: VersionInfo) {
    coroutineScope {
        val dir = ClickThrottle.getDirectory(requireContext(), "APK").absolutePath + File.separator
        val fileName = "${versionInfo.versionCode}.apk"

        val file = Get<File>(versionInfo.downloadAbsUrl) {
            setDownloadDir(dir)
            setDownloadFileName(fileName)
            setDownloadTempFile(true)
            addDownloadListener(ProgressTicker(this@downloadAndInstall, versionInfo))
        }.await()

        withContext(Dispatchers.Main) {
            // If the dialog is detached, context is null and installation is skipped, but the
            // button is still rebound.
            context?.let { FileIntentKt.installApk(it, file.absolutePath) }
            // This replaces the previous listener, so later taps go to ActivityClickListener with
            // this file and 1.
            binding.btnUpdate.setOnClickListener(ActivityClickListener(this@downloadAndInstall, file, 1))
        }
    }
}

/**
 * The update's download and install as the dialog's update button launches it (ActionClickListener);
 * the callers pass a suspend lambda's completion (null), which is not used.
 */
class DownloadAndInstallCoroutine(
    private val dialog: NewVersionDialog,
    private val versionInfo: VersionInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call simply awaits downloadAndInstall.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialog.downloadAndInstall(versionInfo)
}
