package app.dialog

import android.net.Uri
import androidx.core.content.FileProvider
import app.matrix.ClickThrottle
import app.model.PictureEntity
import com.drake.net.Get
import contract.CropImageContract
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pictures picked for the avatar (FragmentResultCallback): the first is copied into the "Image" folder and
 * handed to the crop, whose result CallbackAdapter uploads.
 */
class AvatarListCoroutine(private val sheet: AvatarSheet, private val items: List<PictureEntity>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copy = AvatarSheet.copyToImageFile(sheet, Uri.parse(items.first().uri)) ?: return
        withContext(Dispatchers.Main) { sheet.contentLauncher.launch(CropImageContract.Input(copy)) }
    }
}

/**
 * The avatar given by a web address (AvatarUrlHandler): the image is downloaded into the "Image" folder and
 * handed to the crop.
 */
class `AvatarSheet$loadAvatarImageFromUrl$request$1`(private val url: String, private val sheet: AvatarSheet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = scope.Get<File>(url) {
            setDownloadFileName(System.currentTimeMillis().toString() + ".png")
            setDownloadDir(ClickThrottle.getDirectory(sheet.requireContext(), "Image"))
        }.await()
        withContext(Dispatchers.Main) {
            val context = sheet.requireContext()
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            sheet.contentLauncher.launch(CropImageContract.Input(uri))
        }
    }
}
