package app.dialog

import app.ui.handlers.ActivityClickListener
import com.drake.net.Get
import helper.FileHelper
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
            context?.let { FileHelper.installApk(it, file.absolutePath) }
            binding.btnUpdate.setOnClickListener(ActivityClickListener(this@downloadAndInstall, file, 1))
        }
    }
}
