/*
 * Turns an image URI into an uploaded avatar. On IO it asks the package manager whether any
 * activity answers the CROP action. If none does, it decodes the image itself, center-crops it,
 * scales it to 400 by 400, saves it and starts viewModel.uploadAvatar. Otherwise it switches to
 * the main thread and launches cropImageLauncher with the URI, and it reports launch failures as
 * toasts.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.scopeNetLife
import com.mankson.reader.R
import common.CommonUtils
import contract.CropImageContract
import helper.BitmapSaver
import image.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.FormattedToastTask
import app.torrent.ToastUtilsKt.showContextToast
import app.torrent.ToastUtilsKt.showContextToastResource
import app.matrix.ClickThrottle

suspend fun AvatarSheetDialog.cropAvatar(originalUri: Uri) {
    withContext(Dispatchers.IO) {
        // 准备图片裁剪的操作，创建一个图片存放目录
        val imageDir = ClickThrottle.getDirectory(requireContext(), "Image")
        val cropIntent = Intent("com.android.camera.action.CROP")
            .setType("image/*")

        // With flags 0 this lists every activity matching the CROP intent, and an empty list
        // selects the local cropping path below.
        val list = requireContext().packageManager.queryIntentActivities(cropIntent, 0)
        if (list.isEmpty()) {
            showContextToastResource(getContext(), R.string.system_not_support_image_edit)
            // If the context is gone or the stream cannot be opened, the whole withContext block
            // ends with no toast beyond the one above.
            val stream = getContext()?.contentResolver?.openInputStream(originalUri) ?: return@withContext
            stream.use {
                // decodeStream returns null for data it cannot decode. return@use leaves only the
                // use block, and use still closes the stream.
                val bitmap: Bitmap = BitmapFactory.decodeStream(it) ?: run {
                    showContextToastResource(getContext(), R.string.process_image_failed)
                    return@use
                }
                val croppedImage = BitmapSaver.saveToDir(
                    BitmapUtils.scale(BitmapUtils.centerCrop(bitmap), 400, 400),
                    imageDir
                )
                if (croppedImage != null) {
                    val model = viewModel
                    // The upload is started in a separate scope on the view model with the IO
                    // dispatcher and is not awaited here.
                    model.scopeNetLife(Dispatchers.IO) {
                        model.uploadAvatar(croppedImage)
                    }
                } else {
                    showContextToastResource(getContext(), R.string.process_image_failed)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                try {
                    cropImageLauncher.launch(CropImageContract.Input(originalUri))
                } catch (e: ActivityNotFoundException) {
                    CommonUtils.logException(e)
                    val context = getContext()
                    val formatArgs = arrayOf<Any>(e.toString())
                    // Toasts can only be shown from the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (context != null) {
                            Toast.makeText(
                                context,
                                context.resources.getString(
                                    R.string.image_editor_launch_failed_template,
                                    *formatArgs
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post(FormattedToastTask(context, formatArgs))
                    }
                } catch (e: Exception) {
                    // Any other failure from launch is logged, and its toString text is shown as a
                    // toast.
                    CommonUtils.logException(e)
                    showContextToast(getContext(), e.toString())
                }
            }
        }
    }
}
