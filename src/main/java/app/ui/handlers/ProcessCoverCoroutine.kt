/*
 * Prepares a picked image as an article cover. If no activity answers the system crop action, the
 * image is decoded, scaled, saved and handed to a compression step on the view model's IO scope.
 * Otherwise it is copied to a file, and the crop contract is launched on the main thread with a
 * URI to that copy. The nested launcher reports a missing crop activity, and any other launch
 * error, as a toast.
 */
package app.ui.handlers

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.matrix.ClickThrottle
import app.share.ImageShareUtil
import app.torrent.ActivityTemplateToast
import app.torrent.ToastUtilsKt.showToast
import app.torrent.ToastUtilsKt.showToastResource
import kotlin.stackTraceToString
import app.viewmodel.CompressPictureContinuation
import com.jason.downloader.ui.activity.ArticlePublishActivity
import com.mankson.reader.R
import contract.CropImageContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import android.content.ActivityNotFoundException

class ProcessCoverCoroutine(
    private val activity: ArticlePublishActivity,
    private val uri: Uri
) {
    // Returns the copied file when a crop editor is available, Unit when the image was handled directly, or null
    suspend fun process(): Any? {
        val dir = ClickThrottle.getDirectory(activity.context, "Image")
        // Only used to ask the package manager whether any crop editor exists.
        val intent = Intent("com.android.camera.action.CROP").apply { type = "image/*" }
        val resolveInfoList = activity.context.packageManager.queryIntentActivities(intent, 0)
        if (resolveInfoList.isEmpty()) {
            showToastResource(activity, R.string.system_not_support_image_edit)
            // Null when the stream cannot be opened; Unit both when decoding fails and when the
            // image was saved.
            return activity.contentResolver.openInputStream(uri)?.use { input ->
                val bitmap = BitmapFactory.decodeStream(input) ?: run {
                    showToastResource(activity, R.string.process_image_failed)
                    return@use Unit
                }
                val scaled = ImageShareUtil.scaleBitmap(bitmap, 1080)
                val out = ImageShareUtil.saveBitmap(scaled, dir)
                if (out != null) {
                    val vm = activity.articlePublishViewModel
                    // Fired and not awaited, so process returns before compression finishes.
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        CompressPictureContinuation(vm, out, null).invokeSuspend(Unit)
                    }
                } else showToastResource(activity, R.string.process_image_failed)
                Unit
            }
        }
        return activity.contentResolver.openInputStream(uri)?.use { input ->
            val photo = File(dir, "${System.currentTimeMillis()}.jpg")
            photo.outputStream().use { input.copyTo(it) }
            val src = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(activity.context, "${activity.context.packageName}.provider", photo)
            else Uri.fromFile(photo)
            withContext(Dispatchers.Main) { CropLaunchCoroutine(src, activity).launch() }
            photo
        }
    }
    class CropLaunchCoroutine(
        private val uri: Uri,
        private val activity: ArticlePublishActivity
    ) {
        fun launch() {
            try {
                activity.pickArticleLauncher.launch(CropImageContract.Input(uri))
            } catch (e: ActivityNotFoundException) {
                e.stackTraceToString()
                // Toast needs a looper thread, so off the main thread it is posted to the main
                // handler.
                if (Looper.myLooper() == Looper.getMainLooper())
                    Toast.makeText(activity, activity.resources.getString(R.string.image_editor_launch_failed_template, e.toString()), Toast.LENGTH_SHORT).show()
                else Handler(Looper.getMainLooper()).post(ActivityTemplateToast(activity, arrayOf<Any>(e.toString())))
            } catch (e: Exception) {
                e.stackTraceToString()
                showToast(activity, "${e}")
            }
        }
    }
}
