/*
 * Downloads an image from a URL into the "Image" directory given by ClickThrottle.getDirectory,
 * then passes a content URI for the saved file to cropAvatar on the main thread.
 */
package app.dialog

import com.drake.net.Get
import common.CommonUtils
import helper.FileHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.matrix.ClickThrottle

suspend fun AvatarSheetDialog.download(url: String) {
    coroutineScope {
        // The name always ends in .png, whatever format the URL serves.
        val fileName = "${CommonUtils.fileNameOf(url)}.png"
        val imageDir = ClickThrottle.getDirectory(requireContext(), "Image")

        val file = Get<File>(url) {
            setDownloadFileName(fileName)
            setDownloadDir(imageDir)
        }.await()
        withContext(Dispatchers.Main) {
            val photoUri = FileHelper.getUriForFile(requireContext(), file)
            cropAvatar(photoUri)
        }
    }
}
